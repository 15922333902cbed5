/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalTask calls. */
package core;

/** Loads an ad; with no ad server here a load answers nothing. */
public class Loader {
    public void load(Object source, Object payload, LoadRequest request, LoadResponse response) {
    }
}
