/*
 * Creates short-lived signed access tokens whose expiry is based on NTP time from the Kronos
 * clock, falling back to the device clock. AuthInterceptor and AuthorizationAuthenticator call
 * getAccessToken and cache the returned token and its expiry in shared preferences. The
 * authenticator also uses kronosClock directly to resync before asking. Nothing is stored here,
 * and each call builds a new token.
 */
package app.network;

import android.content.Context;

import com.lyft.kronos.KronosClock;

import auth.AccessToken;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import image.AppConfig;

import ixvelio.app.remove.R;

public final class TokenManager {
    public final KronosClock kronosClock;
    public final Context context;

    public TokenManager(KronosClock kronosClock, Context context) {
        this.kronosClock = kronosClock;
        this.context = context;
    }

    // Builds an HS256-signed JWT that expires after the configured number of minutes (default 5).
    public AccessToken getAccessToken() {
        String token;
        try {
            // A null NTP time means no sync has succeeded yet, so one synchronous sync is tried
            // first.
            if (kronosClock.getCurrentNtpTimeMs() == null) {
                kronosClock.sync();
            }

            Long it = kronosClock.getCurrentNtpTimeMs();
            // If the sync also failed, the device clock is used instead.
            long tokenExpiredAt = it == null ? System.currentTimeMillis() : it;
            Integer duration = AppConfig.INSTANCE.getFetchConfig().getJwtDurationInMinutes();
            long durationInMinutes = duration == null ? 5L : duration;
            // With NTP time 1000000 ms and a configured 10 minutes, the expiry is 1000000 + 60000
            // × 10 = 1600000 ms.
            long expiredAt = tokenExpiredAt + 60000L * durationInMinutes;

            JwtBuilder builder =
                    Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "2.2.0").setExpiration(new Date(expiredAt));
            String apiKey = context.getString(R.string.api_key);
            // The HMAC key is the api_key string resource.
            token = builder.signWith(SignatureAlgorithm.HS256, apiKey).compact();

            Intrinsics.checkNotNullExpressionValue(token, "token");
            return new AccessToken(token, expiredAt);

        } catch (Exception e) {
            // Any failure, whether clock, config or signing, is logged and turned into a null
            // return, which callers treat as no token.
            Timber.e(e);
        }
        return null;
    }
}
