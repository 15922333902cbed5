/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask calls. */
package app.service;

/** The context a delayed task runs in. */
public class ComponentContext {
}
