/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SpamClickUrlCallable calls. */
package logging;

/** Where the SDK's log goes. */
public interface LogHandler {
    void log(String message);
}
