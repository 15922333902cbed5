package app.range;

/**
 * A step-1 progression; it is empty whenever first > last, as EMPTY shows with 1..0.
 */
public final class IntRange extends IntProgression implements ClosedBounds {
    public static final IntRange NONE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal, whatever their bounds, so 5..2 equals 1..0.
            return this.first == ((IntRange) obj).first && this.last == ((IntRange) obj).last || (isEmpty() && ((IntRange) obj).isEmpty());
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    public final int hashCode() {
        // Every empty range hashes to -1 to stay consistent with equals.
        if (!isEmpty()) {
            return (this.first * 31) + this.last;
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
