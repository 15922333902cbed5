/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package u7;

import java.util.Iterator;

/** The iterator a splitting strategy returns; the SDK's splitting is not available here. */
public final class xs1 implements Iterator<String> {
    public xs1(bt1 strategy, e3.j_2 splitter, CharSequence sequence) {
    }

    @Override
    public boolean hasNext() {
        // Any split through this strategy throws here, where a Guava split iterator yields the
        // pieces.
        throw new UnsupportedOperationException("Google Mobile Ads internal");
    }

    @Override
    public String next() {
        throw new UnsupportedOperationException("Google Mobile Ads internal");
    }
}
