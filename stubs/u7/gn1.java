/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** The kinds of SDK tasks. */
public enum gn1 {
    GENERATE_SIGNALS
}
