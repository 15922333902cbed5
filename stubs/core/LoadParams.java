/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.SignalTask calls. */
package core;

/** What a loader loads from: a source and its payload. */
public class LoadParams {
    public Object source;
    public Object payload;
}
