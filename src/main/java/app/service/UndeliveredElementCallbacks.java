/*
 * Helpers that run an undelivered-element handler and gather its failures into one exception.
 * Shared instances also deliver a pending value at most once and supply the collection flag value.
 */
package app.service;

import ads.ObjectAction;
import ads.PendingDelivery;

import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.jvm.functions.Function1;

import measurement.CollectionFlags;

import kotlin.jvm.internal.Intrinsics;

public final class UndeliveredElementCallbacks implements FlagSupplier, ObjectAction{

    public static final UndeliveredElementCallbacks ELEMENT_CALLBACK = new UndeliveredElementCallbacks();

    public static final UndeliveredElementCallbacks CLOSE_CALLBACK = new UndeliveredElementCallbacks();

    public static final UndeliveredElementCallbacks NO_OP_CALLBACK = new UndeliveredElementCallbacks();

    /**
     * Runs the handler on the element. If it throws, a new wrapping exception is returned when
     * there is no existing one, or when the existing one's cause is that same throwable. Otherwise
     * the throwable is added as suppressed to the existing exception, which is returned. Without a
     * throw, existing comes back unchanged, possibly null.
     */
    public static final UndeliveredElementException handleUndelivered(Function1 handler, Object element, UndeliveredElementException existing){
        try {
            handler.invoke(element);
        } catch (Throwable throwable){
            if(existing == null || existing.getCause() == throwable){
                return new UndeliveredElementException(Intrinsics.stringPlus("Exception in undelivered element handler for ", element), throwable);
            }
            kotlin.ExceptionsKt.addSuppressed(existing, throwable);
        }
        return existing;
    }

    public static UndeliveredElementException handleUndeliveredWithIndex(Function1 handler, Object element, UndeliveredElementException existing,int mask){
        // existing and mask are not passed on and null is used instead, so any failure yields a
        // fresh exception and a clean run returns null.
        return handleUndelivered(handler, element, null);
    }

    @Override
    public void perform(Object obj) {
        PendingDelivery receiver = (PendingDelivery) obj;
        // The delivered flag turns repeat calls on the same receiver into no-ops. It is set only
        // after receive returns, so if receive throws, the value stays undelivered.
        if(!receiver.delivered){
            receiver.target.receive(receiver.value);
            receiver.delivered=true;
        }
    }

    @Override
    public Object get() {
        FlagStore store = FlagStores.active;
        return CollectionFlags.INSTANCE.flags().value();
    }
}
