/*
 * Maps a JSONObject to its "nas" value; optString yields an empty string, not null, when the key
 * is missing.
 */
package app.ads.signals;

import org.json.JSONObject;

import u7.rs1;

public final class NasExtractor implements rs1 {
    public static final NasExtractor INSTANCE = new NasExtractor();

    @Override // u7.rs1
    public final Object apply(Object obj) {
        return ((JSONObject) obj).optString("nas");
    }
}
