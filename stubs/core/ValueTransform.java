/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.NasUriAppender and NasUriListAppender call. */
package core;

/** A function (a repackaged Guava Function). */
public interface ValueTransform {
    Object apply(Object input);
}
