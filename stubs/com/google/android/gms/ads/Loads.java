/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve:
 * the public members the app calls. No network: every load answers "no fill" through the load callback. */
package com.google.android.gms.ads;

/** The one place the full-screen formats' static load methods answer from. */
public final class Loads {
    private Loads() {}

    public static void noFill(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(noFillError()));
    }

    /** Answers on the main thread, after the caller has returned, as the SDK does. */
    static void post(Runnable onMainThread) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(onMainThread);
    }

    static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
