/*
 * Adds a two-argument membership test and an emptiness check to the bounds.
 */
package app.range;

public interface ClosedRange<T extends Comparable<? super T>> extends ClosedBounds<T> {
    boolean contains(T t, T t2);

    boolean isEmpty();
}
