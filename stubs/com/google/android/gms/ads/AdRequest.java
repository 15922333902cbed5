/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve:
 * the public members the app calls. No network: every load answers "no fill" through the load callback. */
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code of a request that was answered but had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
