/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members androidx.lifecycle.a0_2 calls. */
package app.service;

/** The active set of measurement flags (the same one as r1_2.b). */
public final class FlagRegistry {
    public static final FlagSet current = r1_2.b;
}
