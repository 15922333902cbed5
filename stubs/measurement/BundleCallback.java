/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ServiceEventTask calls. */
package measurement;

/** Receives the bytes of a bundled event. */
public interface BundleCallback {
    void onBytes(byte[] bytes);
}
