/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.ads.signals.ImpressionTask calls. */
package app.service;

/** Checks of the measurement service's state. */
public final class ServiceChecks {
    public static void verify() {
    }
}
