/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask, ResultStoreTask and ServiceEventTask call. */
package app.service;

import java.util.ArrayDeque;

/** The client of the measurement service. No service is bound here, so service stays null and queued tasks wait. */
public class ServiceClient {
    public final ServiceHost host;
    public MeasurementService service;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public ServiceClient(ServiceHost host) {
        this.host = host;
    }

    public void resetIdleTimer() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo(full);
    }

    public void enqueue(Runnable task) {
        queue.add(task);
    }
}
