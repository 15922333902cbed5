/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask and ServiceEventTask call. */
package app.service;

/** One level of the measurement logger; writes to android.util.Log. */
public class ServiceLog {
    public final int priority;

    public ServiceLog(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        android.util.Log.println(priority, "FA", message);
    }

    public void logWithValue(String message, Object value) {
        log(message + ": " + value);
    }
}
