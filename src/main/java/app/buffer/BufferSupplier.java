/*
 * Zero-argument function that ChannelBuilder hands to its lazy. Each invoke builds a new Channel
 * from the builder's scope, flags, block and source flow, plus the buffer size already resolved by
 * the builder.
 */
package app.buffer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/** Creates the {@link Channel} from the settings of a {@link ChannelBuilder}. */
public final class BufferSupplier extends Lambda implements Function0 {
    public final ChannelBuilder builder;
    public final int bufferSize;

    public BufferSupplier(ChannelBuilder channelBuilder, int bufferSize) {
        super(0);
        this.builder = channelBuilder;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Object invoke() {
        return new Channel<>(builder.context, bufferSize, builder.isBuffered, builder.block, builder.isCancellable, builder.channel);
    }
}
