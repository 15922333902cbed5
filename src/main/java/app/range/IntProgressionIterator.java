/*
 * Steps through int values from a first value toward a last one by a fixed step, and uses a flag
 * so the last value is returned exactly once.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public boolean next;
    public final int step;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.last = last;
        // A positive step needs first <= last, and a zero or negative step needs first >= last,
        // before any value is produced.
        boolean hasElements = step > 0 ? first <= last : first >= last;
        this.step = step;
        this.next = hasElements;
        // An empty progression starts on the last value, so nextInt() throws straight away
        this.nextValue = hasElements ? first : last;
    }

    @Override
    public final int nextInt() {
        int i = this.nextValue;
        // Example: first 1, last 5, step 2 returns 1 and 3 by advancing, then 5 equals last,
        // clears the flag and is returned; a further call throws.
        if (i != this.last) {
            this.nextValue = this.step + i;
        } else if (this.next) {
            this.next = false;
        } else {
            throw new NoSuchElementException();
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        return this.next;
    }
}
