/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter calls. */
package ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The SDK's text encoding. */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
