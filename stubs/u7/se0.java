/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalsServiceProvider calls. */
package u7;

/** The provider of a fixed value. */
public class se0 implements javax.inject.Provider {
    public final Object value;

    public se0(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }

    @Override
    public Object get() {
        return b();
    }
}
