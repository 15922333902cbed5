package app.buffer;

import base.LazyValue;
import base.UnitValue;

import continuation.Continuation;

import coroutine.Scope;

import flow.BuilderFlow;
import flow.DataFlow;

import app.functions.TwoArgAction;

import stdlib.Lazies;

/** This class holds the settings for a lazily created Channel and a flow built from them. */
public final class ChannelBuilder<T> {

    public final LazyValue lazyFlow;
    public final TwoArgAction<T, Continuation<? super UnitValue>, Object> block;
    public final DataFlow<T> bufferedChannel;
    public final DataFlow<T> channel;

    public final Scope context;

    public final boolean isCancellable;

    public final boolean isBuffered;

    public ChannelBuilder(Scope context, int capacity, DataFlow channel, boolean overflow, TwoArgAction block, boolean isLazy, int mask) {
        // set bits in mask replace capacity, overflow and isLazy by their defaults
        int bufferSize = (mask & 2) != 0 ? 0 : capacity;
        // Example: with mask 0x0A and capacity 5, the size becomes 0 and overflow becomes false,
        // while isLazy is kept.
        boolean buffered = (mask & 8) != 0 ? false : overflow;
        boolean cancellable = (mask & 0x20) != 0 ? false : isLazy;
        // All fields are set before this object is handed to BufferSupplier and CollectBlock.
        this.context = context;
        this.channel = channel;
        this.isBuffered = buffered;
        this.block = block;
        this.isCancellable = cancellable;
        // The Channel is built by BufferSupplier only when this value asks for it.
        lazyFlow = Lazies.create(1, new BufferSupplier(this, bufferSize));
        CollectBlock collectBlock = new CollectBlock(this, null);
        bufferedChannel = new BuilderFlow<>(collectBlock);
    }
}
