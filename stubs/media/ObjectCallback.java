/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members androidx.lifecycle.a0_2 calls. */
package media;

/** Receives one object. */
public interface ObjectCallback {
    void d(Object target);
}
