/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SpamClickUrlCallable calls. */
package core;

/** Signals could not be added. */
public class SignalException extends Exception {
    public SignalException(String message) {
        super(message);
    }
}
