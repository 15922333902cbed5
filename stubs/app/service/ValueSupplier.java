/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members androidx.lifecycle.a0_2 calls. */
package app.service;

/** Supplies a measurement flag's default value (the same interface as p1_2). */
public interface ValueSupplier extends p1_2 {
}
