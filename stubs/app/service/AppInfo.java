/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ResultStoreTask calls. */
package app.service;

/** A snapshot of the app's data that the measurement service gets with a request. */
public class AppInfo {
    public final boolean full;

    public AppInfo(boolean full) {
        this.full = full;
    }
}
