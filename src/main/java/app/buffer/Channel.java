package app.buffer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The shared state of a multicaster (its ChannelManager): the upstream, the downstreams that
 * collect it and the last {@code bufferSize} values dispatched through {@link Actor#send}. Each
 * collector of {@link CollectBlock}'s flow collects the upstream itself.
 */
public final class Channel<T> {
    public final CoroutineScope scope;
    public final int bufferSize;
    public final boolean piggybackingDownstream;
    public final Function2<T, Continuation<? super Unit>, Object> onEach;
    public final boolean keepUpstreamAlive;
    public final Flow<T> upstream;
    /**
     * Null when bufferSize is 0 or less. Dispatched values are then dropped and nothing is kept.
     */
    public final ReplayBuffer<T> buffer;
    /**
     * Changed inside Actor.send under the Channel's monitor.
     */
    public final List<Object> downstreams = new ArrayList<>();
    /**
     * There is one actor per channel, and it locks on this channel.
     */
    public final Actor actor = new Actor();

    public Channel(CoroutineScope scope, int bufferSize, boolean piggybackingDownstream, Function2 onEach,
            boolean keepUpstreamAlive, Flow<T> upstream) {
        this.scope = scope;
        this.bufferSize = bufferSize;
        this.piggybackingDownstream = piggybackingDownstream;
        this.onEach = onEach;
        this.keepUpstreamAlive = keepUpstreamAlive;
        this.upstream = upstream;
        // A buffer needs a capacity of at least 1 (see BoundedBuffer); without one nothing is kept.
        this.buffer = bufferSize > 0 ? new BoundedBuffer<>(bufferSize) : null;
    }

    /** What the actor handles: a downstream added or removed, or a value dispatched. */
    public abstract static class Message<T> {
        /** A downstream starts collecting. */
        public static final class AddChannel<T> extends Message<T> {
            public final Object downstream;

            public AddChannel(Object downstream) {
                this.downstream = downstream;
            }
        }

        /** A downstream stops collecting. */
        public static final class RemoveChannel<T> extends Message<T> {
            public final Object downstream;

            public RemoveChannel(Object downstream) {
                this.downstream = downstream;
            }
        }

        /** Something from the upstream. */
        public abstract static class Dispatch<T> extends Message<T> {
            /** One upstream value. */
            public static final class Value<T> extends Dispatch<T> {
                public final T value;

                public Value(T value) {
                    this.value = value;
                }
            }
        }
    }

    /** Handles the messages one at a time. */
    public final class Actor {
        /** Handles the message at once and never suspends. */
        public Object send(Message<T> message, Continuation<? super Unit> continuation) {
            // Locking the outer Channel makes messages from any thread run one at a time. Two
            // sends never change downstreams or the buffer at once.
            synchronized (Channel.this) {
                if (message instanceof Message.AddChannel) {
                    downstreams.add(((Message.AddChannel<T>) message).downstream);
                } else if (message instanceof Message.RemoveChannel) {
                    // Removal goes by equals and drops only the first match. A downstream that was
                    // never added is ignored.
                    downstreams.remove(((Message.RemoveChannel<T>) message).downstream);
                } else if (message instanceof Message.Dispatch.Value && buffer != null) {
                    // The whole Value message is buffered, not just its value. Add and remove
                    // messages never reach the buffer.
                    buffer.offer((Message.Dispatch.Value<T>) message);
                }
            }
            // Returns Unit rather than COROUTINE_SUSPENDED, so the caller resumes at once.
            return Unit.INSTANCE;
        }
    }
}
