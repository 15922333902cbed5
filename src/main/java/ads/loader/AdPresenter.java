/*
 * Abstract presenter: attaches to a TimeMark holder, exposes the ad's response info and shows it
 * with a reward listener.
 */
package ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.ResponseInfo;

import time.TimeMark;

public abstract class AdPresenter {
    public abstract void attachTo(final TimeMark holder);

    public abstract ResponseInfo obtainLoader();

    public abstract void show(final Activity activity, final OnUserEarnedRewardListener callback);
}
