/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory and ReportTask call. */
package u7;

/** A source of events that reporters report against. */
public class tz0 {
}
