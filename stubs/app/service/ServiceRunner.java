/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ConcreteTaskBase and InitializableTask call. */
package app.service;

/** The measurement main object; it counts its components. */
public class ServiceRunner {
    public int registeredCount;
    public int initializedCount;
}
