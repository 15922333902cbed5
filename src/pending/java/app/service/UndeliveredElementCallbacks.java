package app.service;

import ads.ObjectAction;
import ads.PendingDelivery;

import channels.ElementDeliveryException;

import functions.ElementHandler;

import measurement.CollectionFlags;

import text.Strings;

public final class UndeliveredElementCallbacks implements FlagSupplier, ObjectAction{

    public static final UndeliveredElementCallbacks ELEMENT_CALLBACK = new UndeliveredElementCallbacks();

    public static final UndeliveredElementCallbacks CLOSE_CALLBACK = new UndeliveredElementCallbacks();

    public static final UndeliveredElementCallbacks NO_OP_CALLBACK = new UndeliveredElementCallbacks();

    /**
     * Runs the handler and folds any failure into the exception chain. With no prior exception, or
     * when the prior one wraps this same throwable, a new exception is returned; otherwise the
     * throwable is attached to the existing one, which is returned.
     */
    public static final ElementDeliveryException handleUndelivered(ElementHandler handler, Object element, ElementDeliveryException existing){
        try {
            handler.handle(element);
        } catch (Throwable throwable){
            if(existing == null || existing.getCause() == throwable){
                return new ElementDeliveryException(Strings.plus("Exception in undelivered element handler for ", element), throwable);
            }
            com.airbnb.epoxy.e0_2.b(existing, throwable);
        }
        return existing;
    }

    /**
     * The mask is ignored and any existing exception is dropped, so a fresh chain starts on each
     * call.
     */
    public static ElementDeliveryException handleUndeliveredWithIndex(ElementHandler handler, Object element, ElementDeliveryException existing,int mask){
        return handleUndelivered(handler, element, null);
    }

    @Override
    public void perform(Object obj) {
        PendingDelivery receiver = (PendingDelivery) obj;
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
