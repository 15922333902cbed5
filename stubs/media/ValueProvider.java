/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package media;

/** A provider of one binding of the SDK's Dagger graph (a repackaged javax.inject.Provider). */
public interface ValueProvider {
    Object get();
}
