/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ImpressionTask calls. */
package core;

/** Renders an ad. */
public class AdRenderer {
}
