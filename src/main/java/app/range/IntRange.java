/*
 * A step-1 int progression that is also a closed range, where every empty range counts as equal to
 * every other.
 */
package app.range;

public final class IntRange extends kotlin.ranges.IntProgression implements ClosedBounds {
    public static final IntRange NONE = null;
    /**
     * First 1 is greater than last 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two ranges match on equal first and last, or when both are empty, so 5..1 equals
            // 1..0.
            return getFirst() == ((IntRange) obj).getFirst() && getLast() == ((IntRange) obj).getLast() || (isEmpty() && ((IntRange) obj).isEmpty());
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    public final int hashCode() {
        if (!isEmpty()) {
            // Empty ranges all hash to -1 to stay consistent with equals; for example 3..7 hashes
            // to 3*31+7 = 100.
            return (getFirst() * 31) + getLast();
        }
        return -1;
    }

    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    public final String toString() {
        return getFirst() + ".." + getLast();
    }
}
