package app.functions;

/**
 * A {@link kotlin.Function} that takes 1 argument.
 */
public interface Invoker1<P1, R> extends kotlin.Function<R> {
    /**
     * Invokes this function with the given parameters and returns the result.
     */
    R invoke(P1 p1);
}
