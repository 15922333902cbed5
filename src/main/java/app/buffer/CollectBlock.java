package app.buffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The body of the flow a {@link ChannelBuilder} hands out: it creates the shared {@link Channel}
 * on first use and emits the values of its upstream to the collector.
 */
public final class CollectBlock<T> implements Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> {
    public final ChannelBuilder<T> builder;
    public final Continuation<?> completion;

    public CollectBlock(ChannelBuilder<T> builder, Continuation<?> completion) {
        this.builder = builder;
        this.completion = completion;
    }

    @Override
    public Object invoke(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // The first access creates the shared Channel and later collectors reuse it. Only its
        // upstream is read here, so each collector runs its own upstream collection.
        Channel<T> channel = (Channel<T>) builder.lazyFlow.getValue();
        // A tail call: emitAll's result (COROUTINE_SUSPENDED or Unit) is this suspend call's result.
        return FlowKt.emitAll(collector, channel.upstream, continuation);
    }
}
