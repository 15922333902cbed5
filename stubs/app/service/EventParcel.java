/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ServiceEventTask calls. */
package app.service;

/** An event as sent to the measurement service. */
public class EventParcel {
}
