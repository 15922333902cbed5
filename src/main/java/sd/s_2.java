/*
 * Function type with five parameter types and result R; declares no method.
 */
package sd;

public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
}
