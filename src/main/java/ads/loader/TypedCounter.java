/*
 * Contract that exposes an integer limit and a type string.
 */
package ads.loader;

public interface TypedCounter {
    int getLimit();
    String getType();
}
