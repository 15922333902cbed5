/*
 * Holds the latest values of a channel in a deque, in arrival order. Once the size reaches
 * capacity, offer removes from the head before it appends at the tail.
 */
package app.buffer;

import java.util.ArrayDeque;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/** Keeps at most {@code capacity} values, dropping the oldest first. */
public final class BoundedBuffer<T> implements ReplayBuffer<T> {
    public final int capacity;
    public final ArrayDeque<Channel.Message.Dispatch.Value<T>> items;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
        // The starting deque size is capped at 10, so capacity 50 starts with 10 slots and grows
        // as needed, while capacity 4 starts with 4.
        this.items = new ArrayDeque<>(capacity > 10 ? 10 : capacity);
    }

    @Override
    public Collection<Channel.Message.Dispatch.Value<T>> getItems() {
        return items;
    }

    @Override
    public void offer(Channel.Message.Dispatch.Value<T> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // With capacity 3 and three items held, one pass drops the oldest item, and the new item
        // then becomes the third.
        while (items.size() >= capacity) {
            items.pollFirst();
        }
        items.offerLast(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
