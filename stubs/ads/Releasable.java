/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package ads;

/** Something that holds resources until released. */
public interface Releasable {
    void release();
}
