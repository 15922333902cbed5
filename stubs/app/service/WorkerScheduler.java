/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.ImpressionTask calls. */
package app.service;

/** The measurement worker thread. */
public class WorkerScheduler {
    public void assertOnWorker() {
    }
}
