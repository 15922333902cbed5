/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members androidx.lifecycle.a0_2 calls. */
package app.service;

/** The set of measurement flags, as FlagRegistry names it; the one instance is r1_2.b. */
public interface FlagSet {
}
