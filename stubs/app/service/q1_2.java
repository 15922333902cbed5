/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members the measurement flag suppliers calls. */
package app.service;

/** The set of measurement flags. No flags are fetched here, so each flag reads as its default. */
public final class q1_2 implements FlagStore, FlagSet {
}
