/*
 * Function type with six parameter types and result R; declares no method.
 */
package sd;

public interface t_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}
