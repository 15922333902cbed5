/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalsServiceProvider calls. */
package u7;

/** The provider of the application context. */
public class je0 implements javax.inject.Provider {
    public final Object context;

    public je0(Object context) {
        this.context = context;
    }

    public Object b() {
        return context;
    }

    @Override
    public Object get() {
        return b();
    }
}
