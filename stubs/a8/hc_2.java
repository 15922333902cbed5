/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package a8;

/** The holder of a measurement flag. There is no measurement service here, so the flag reads as off. */
public final class hc_2 {
    public static final hc_2 z = new hc_2();

    public hc_2 zza() {
        return this;
    }

    public Object a() {
        return Boolean.FALSE;
    }
}
