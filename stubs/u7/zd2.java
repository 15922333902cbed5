/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory and SignalsServiceProvider call. */
package u7;

/** A provider (a repackaged javax.inject.Provider). */
public interface zd2 {
    Object a();
}
