/*
 * Function type taking no arguments; its method a returns an R.
 */
package sd;

public interface a_2<R> extends kotlin.Function<R> {
    R a();
}
