/* Stand-in for the app's backend (the AI detection, erase, save and enhance server), which can't be had here:
 * checks the HS256 JWT that app/network/TokenManager signs and AuthInterceptor sends as "Bearer". */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    private Jwt() {}

    /**
     * Returns null when the token is good, else why it is not. The app signs with jjwt's
     * signWith(HS256, String), which reads the string as base64 key bytes; the key's UTF-8 bytes are
     * accepted as well, for tokens made by hand.
     */
    static String check(String token, String key, long nowMillis) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return "malformed token";
        }
        JsonObject header;
        JsonObject payload;
        byte[] signature;
        try {
            header = json(parts[0]);
            payload = json(parts[1]);
            signature = Base64.getUrlDecoder().decode(parts[2]);
        } catch (RuntimeException e) {
            return "malformed token";
        }
        JsonElement alg = header.get("alg");
        if (alg == null || !"HS256".equals(alg.getAsString())) {
            return "unsupported alg";
        }
        byte[] signed = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
        boolean good = false;
        for (byte[] candidate : keyBytes(key)) {
            good |= MessageDigest.isEqual(hmacSha256(candidate, signed), signature);
        }
        if (!good) {
            return "bad signature";
        }
        JsonElement exp = payload.get("exp");
        if (exp != null) {
            try {
                if (nowMillis > exp.getAsLong() * 1000L) {
                    return "token expired";
                }
            } catch (RuntimeException e) {
                return "malformed exp";
            }
        }
        return null;
    }

    static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<byte[]> keyBytes(String key) {
        List<byte[]> keys = new ArrayList<>();
        try {
            byte[] decoded = Base64.getDecoder().decode(key);
            if (decoded.length > 0) {
                keys.add(decoded);
            }
        } catch (IllegalArgumentException notBase64) {
            // Only the UTF-8 reading applies.
        }
        keys.add(key.getBytes(StandardCharsets.UTF_8));
        return keys;
    }

    private static JsonObject json(String base64Url) {
        String text = new String(Base64.getUrlDecoder().decode(base64Url), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
