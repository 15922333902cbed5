/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ServiceEventTask calls. */
package app.service;

/** Measurement utilities. */
public class ServiceUtils {
    /** Hands the bytes to the callback; the stand-in callback takes them as they are. */
    public void sendBytes(measurement.BundleCallback callback, byte[] bytes) {
        if (callback != null) {
            callback.onBytes(bytes);
        }
    }
}
