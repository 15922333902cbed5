/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ResultCallback calls. */
package media;

/** The result of an SDK operation. */
public class OperationResult {
}
