/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask and ServiceEventTask call. */
package app.service;

/** The measurement logger with its levels. */
public class ServiceLogger {
    public final ServiceLog warning = new ServiceLog(android.util.Log.WARN);
    public final ServiceLog error = new ServiceLog(android.util.Log.ERROR);
}
