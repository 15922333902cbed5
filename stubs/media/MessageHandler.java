/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.HostMessageHandler calls. */
package media;

import java.util.Map;

/** Handles a message from an ad's JavaScript for a target object. */
public interface MessageHandler {
    void handle(Object target, Map params);
}
