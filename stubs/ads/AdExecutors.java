/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.ParserUtils calls. */
package ads;

/** The SDK's executors; here the one executor runs a task at once on the calling thread. */
public final class AdExecutors {
    public static final ListeningExecutor EXECUTOR = Runnable::run;
}
