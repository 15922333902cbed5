package ads.loader;

import android.app.Activity;

import rewards.RewardListener;

import sdk.ResponseDetails;

import time.TimeMark;

/**
 * Subclasses attach to a time mark, expose response details, and show with a reward callback.
 */
public abstract class AdPresenter {
    public abstract void attachTo(final TimeMark holder);

    public abstract ResponseDetails obtainLoader();

    public abstract void show(final Activity activity, final RewardListener callback);
}
