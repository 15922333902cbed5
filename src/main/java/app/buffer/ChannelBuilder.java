/*
 * Stores the scope, source flow, block and two flags for a Channel. The constructor first resolves
 * defaults from the mask, then wires a thread-safe lazy backed by BufferSupplier that builds the
 * Channel on first access. It also wires a flow that runs CollectBlock bound to this builder.
 */
package app.buffer;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** This class holds the settings for a lazily created Channel and a flow built from them. */
public final class ChannelBuilder<T> {

    public final Lazy lazyFlow;
    public final Function2<T, Continuation<? super Unit>, Object> block;
    public final Flow<T> bufferedChannel;
    public final Flow<T> channel;

    public final CoroutineScope context;

    public final boolean isCancellable;

    public final boolean isBuffered;

    public ChannelBuilder(CoroutineScope context, int capacity, Flow channel, boolean overflow, Function2 block, boolean isLazy, int mask) {
        // set bits in mask replace capacity, overflow and isLazy by their defaults
        int bufferSize = (mask & 2) != 0 ? 0 : capacity;
        // Each bit is tested on its own: mask 0x2A (2 | 8 | 0x20) makes the buffer size 0 and both
        // flags false, whatever was passed in.
        boolean buffered = (mask & 8) != 0 ? false : overflow;
        boolean cancellable = (mask & 0x20) != 0 ? false : isLazy;
        this.context = context;
        this.channel = channel;
        this.isBuffered = buffered;
        this.block = block;
        this.isCancellable = cancellable;
        // SYNCHRONIZED builds the Channel at most once even when threads race on first access. The
        // resolved buffer size is kept only inside the supplier, not as a field here.
        lazyFlow = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BufferSupplier(this, bufferSize));
        CollectBlock collectBlock = new CollectBlock(this, null);
        bufferedChannel = FlowKt.flow(collectBlock);
    }
}
