/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalTask calls. */
package core;

/** The SDK's event reporter. */
public class EventReporter extends BaseEventReporter {
}
