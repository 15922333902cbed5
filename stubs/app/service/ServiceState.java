/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.TaskRunner calls. */
package app.service;

/** Whether measurement collection is on. */
public class ServiceState {
    public Boolean enabled;

    public void setEnabled(Boolean enabled, boolean persist) {
        this.enabled = enabled;
    }
}
