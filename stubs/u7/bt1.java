/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package u7;

import java.util.Iterator;

/** A splitting strategy (a repackaged Guava Splitter.Strategy). */
public interface bt1 {
    Iterator f(e3.j_2 splitter, CharSequence sequence);
}
