/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members the measurement flag suppliers calls. */
package app.service;

/** Holds the active set of measurement flags. */
public final class r1_2 {
    public static final q1_2 b = new q1_2();
}
