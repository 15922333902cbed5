/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.di.DoubleCheckProvider and InstanceProvider call. */
package gd;

/** A provider (a repackaged javax.inject.Provider). */
public interface a_2<T> {
    T get();
}
