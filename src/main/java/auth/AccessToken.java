package auth;

/** A signed token for the backend and the time, in milliseconds, when it expires. */
public final class AccessToken {
    public final String token;
    /**
     * Both fields are final, so a refreshed token is a new instance.
     */
    public final long expiredAt;

    public AccessToken(String token, long expiredAt) {
        this.token = token;
        this.expiredAt = expiredAt;
    }
}
