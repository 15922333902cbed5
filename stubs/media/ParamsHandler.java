/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.ContentUrlOptOutHandler calls. */
package media;

import java.util.Map;

/** Handles a message from an ad's JavaScript with its parameters. */
public interface ParamsHandler {
    void handle(Map params);
}
