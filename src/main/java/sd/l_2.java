/*
 * One-argument function type; its method m maps a P1 to an R.
 */
package sd;

public interface l_2<P1, R> extends kotlin.Function<R> {
    R m(P1 p);
}
