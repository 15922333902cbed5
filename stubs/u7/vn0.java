/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

/** The provider of a signal-generation input. */
public class vn0 implements javax.inject.Provider {
    @Override
    public un0 get() {
        return new un0();
    }
}
