/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory and SignalsServiceProvider call. */
package u7;

/** A generated factory (a repackaged dagger.internal.Factory). */
public interface qd2 extends javax.inject.Provider {
}
