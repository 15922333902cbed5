/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package e3;

/** A string splitter (a repackaged Guava Splitter); only its type is used. */
public final class j_2 {
}
