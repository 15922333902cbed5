/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only what the measurement flag suppliers (app.service, app.imageloader.ImageLoaders, androidx.lifecycle.a0_2) use. */
package app.service;

/** The set of measurement flags; the active one is FlagStores.active. No flags are fetched here, so each flag reads as its default. */
public interface FlagStore {
}
