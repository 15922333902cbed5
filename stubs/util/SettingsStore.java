/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ContentUrlOptOutHandler calls. */
package util;

/** The SDK's stored settings. */
public class SettingsStore {
    public boolean contentUrlOptedOut;

    public void setContentUrlOptedOut(boolean optedOut) {
        this.contentUrlOptedOut = optedOut;
    }
}
