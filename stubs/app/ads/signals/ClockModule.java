/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package app.ads.signals;

/** A Dagger module that provides the clock. */
public class ClockModule implements javax.inject.Provider {
    public Object clock;

    @Override
    public Object get() {
        return this;
    }
}
