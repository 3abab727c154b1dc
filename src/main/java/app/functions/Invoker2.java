package app.functions;

/**
 * A {@link kotlin.Function} that takes 2 arguments.
 */
public interface Invoker2<P1, P2, R> extends kotlin.Function<R> {
    /**
     * Invokes this function with the given parameters and returns the result.
     */
    R invoke(P1 p1, P2 p2);
}
