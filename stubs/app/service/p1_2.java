/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.imageloader.ImageLoaders calls. */
package app.service;

/** Supplies a measurement flag's default value. */
public interface p1_2 {
    Object zza_4();
}
