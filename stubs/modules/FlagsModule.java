/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.AppComponentImpl calls. */
package modules;

/** The SDK's flags module. */
public class FlagsModule {
    public static final media.FlagsSource FLAGS = new media.FlagsSource();
}
