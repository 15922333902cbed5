/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory and SignalsServiceProvider call. */
package u7;

/** The SDK's executors. Here each one runs its task at once on the calling thread. */
public final class r80 {
    public static final ly1 a = Runnable::run;
}
