/*
 * Two-argument function type; its method k combines P1 and P2 into R.
 */
package sd;

public interface p<P1, P2, R> extends kotlin.Function<R> {
    R k(P1 p1, P2 p2);
}
