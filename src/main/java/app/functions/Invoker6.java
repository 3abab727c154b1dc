package app.functions;

/**
 * A {@link kotlin.Function} that takes 6 arguments.
 */
public interface Invoker6<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
    /**
     * Invokes this function with the given parameters and returns the result.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
