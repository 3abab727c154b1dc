package app.functions;

/**
 * A {@link kotlin.Function} that takes 0 arguments.
 */
public interface Invoker0<R> extends kotlin.Function<R> {
    /**
     * Invokes this function with no parameters and returns the result.
     */
    R invoke();
}
