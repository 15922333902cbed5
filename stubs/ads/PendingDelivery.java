/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.UndeliveredElementCallbacks calls. */
package ads;

/** A value waiting to be handed to its receiver once. */
public class PendingDelivery {
    public boolean delivered;
    public Receiver target;
    public Object value;

    /** Receives the value. */
    public interface Receiver {
        void receive(Object value);
    }
}
