/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ResultStoreTask calls. */
package app.service;

/** Passes event calls on to the measurement main object. */
public class EventController {
    public final ServiceHost host;

    public EventController(ServiceHost host) {
        this.host = host;
    }
}
