/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only what the measurement flag suppliers (app.service, app.imageloader.ImageLoaders, androidx.lifecycle.a0_2) use. */
package app.service;

/** Supplies a measurement flag's default value. */
public interface FlagSupplier {
    Object get();
}
