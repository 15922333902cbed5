/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package p7;

/** A clock (a repackaged com.google.android.gms.common.util.Clock). */
public interface c_2 {
    long a();
}
