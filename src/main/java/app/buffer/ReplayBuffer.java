package app.buffer;

import java.util.Collection;

/** Collection of values kept by a channel. */
public interface ReplayBuffer<T> {
    /**
     * Items are returned in the order they were offered.
     */
    Collection<Channel.Message.Dispatch.Value<T>> getItems();
    void offer(Channel.Message.Dispatch.Value<T> item);
    boolean isEmpty();
}
