/*
 * Function type with seven parameter types and result R; declares no method.
 */
package sd;

public interface u_2<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
