/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members androidx.lifecycle.a0_2 calls. */
package media;

/** Something that holds resources until released. */
public interface ReleasableItem {
    void release();
}
