/*
 * Wraps Channel.Actor.send as a two-argument function bound to one actor. invoke casts its first
 * argument to a Channel.Message and its second to a Continuation, then forwards both.
 */
package app.buffer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

/** Function reference to the actor's {@code send} method. */
public final class SendAdapter extends FunctionReferenceImpl implements Function2 {

    public SendAdapter(Channel.Actor fwc) {
        // Arity 2 and the JVM signature describe the referenced send, and the given actor becomes
        // the receiver that invoke casts back.
        super(2, fwc, Channel.Actor.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((Channel.Actor)this.receiver).send((Channel.Message) p1, (Continuation) p2);
    }
}
