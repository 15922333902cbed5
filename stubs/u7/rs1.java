/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.ErrorHandler and NasExtractor call. */
package u7;

/** A function (a repackaged Guava Function). */
public interface rs1 {
    Object apply(Object input);
}
