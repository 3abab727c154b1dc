package app.functions;

/**
 * A {@link kotlin.Function} that takes 3 arguments.
 */
public interface Invoker3<P1, P2, P3, R> extends kotlin.Function<R> {
    /**
     * Invokes this function with the given parameters and returns the result.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
