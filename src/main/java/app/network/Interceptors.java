/*
 * Marker interface with two stateless singleton implementations that declare no members, each
 * reached through its INSTANCE field.
 */
package app.network;

public interface Interceptors {
    final class NoOpInterceptor implements Interceptors {
        public static final Interceptors.NoOpInterceptor INSTANCE = new Interceptors.NoOpInterceptor();
    }

    final class PassThroughInterceptor implements Interceptors {
        public static final Interceptors.PassThroughInterceptor INSTANCE = new Interceptors.PassThroughInterceptor();
    }
}
