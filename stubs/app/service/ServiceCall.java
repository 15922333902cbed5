/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.ImpressionTask calls. */
package app.service;

/** A call to the measurement service. */
public class ServiceCall {
    public final MeasurementConnection service = new MeasurementConnection();
}
