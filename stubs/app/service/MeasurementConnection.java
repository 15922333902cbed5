/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.ImpressionTask calls. */
package app.service;

/** The connection to the measurement service. There is no service here, so connecting fails. */
public class MeasurementConnection {
    public final WorkerScheduler scheduler = new WorkerScheduler();

    public void ensureConnected() {
        throw new IllegalStateException("Measurement service not available");
    }
}
