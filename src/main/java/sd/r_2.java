/*
 * Function type with four parameter types and result R; declares no method.
 */
package sd;

public interface r_2<P1, P2, P3, P4, R> extends kotlin.Function<R> {
}
