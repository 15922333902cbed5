/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package session;

/** The SDK's session module. */
public class SessionModule {
}
