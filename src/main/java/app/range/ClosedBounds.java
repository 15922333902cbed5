/*
 * Exposes a start value and an inclusive end value of one comparable type.
 */
package app.range;

public interface ClosedBounds<T extends Comparable<? super T>> {
    T getEndInclusive();

    T getStart();
}
