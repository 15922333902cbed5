/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ConcreteTaskBase and InitializableTask call. */
package app.service;

/** A component of the measurement main object. */
public abstract class ServiceComponent {
    public final ServiceRunner owner;

    public ServiceComponent(ServiceRunner owner) {
        this.owner = owner;
    }
}
