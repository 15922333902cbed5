/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package app.ads.signals;

/** The step of the signal-generation task that runs on the service's executor at the given time. */
public class g_2 {
    public final u7.ly1 service;
    public final u7.d21 now;

    public g_2(u7.ly1 service, u7.d21 now) {
        this.service = service;
        this.now = now;
    }
}
