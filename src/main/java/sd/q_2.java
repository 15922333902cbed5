/*
 * Three-argument function type whose method h returns R from P1, P2, P3.
 */
package sd;

public interface q_2<P1, P2, P3, R> extends kotlin.Function<R> {
    R h(P1 p1, P2 p2, P3 p3);
}
