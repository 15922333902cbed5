/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members ads.loader.AdLoadTask calls. */
package media;

import android.content.Context;

/** The loader behind RewardedAd.load. There is no ad server here, so a load answers nothing. */
public class RewardedAdLoader {
    public final Context context;
    public final String adUnitId;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Object params, ads.loader.TimedAdSource callback) {
    }
}
