/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.ImpressionTask calls. */
package app.service;

/** A request to the measurement service. */
public class ServiceRequest {
}
