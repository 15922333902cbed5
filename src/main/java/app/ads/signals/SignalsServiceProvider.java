/*
 * Builds a new NativeAdsService on every get() call from eight stored providers plus the static
 * r80.a. Most providers are called through get() and cast. contextProvider and seProvider are cast
 * directly, so they must themselves be je0 and se0 instances. Arguments are matched by position
 * only, so swapping two providers of compatible type would not be caught at compile time.
 */
package app.ads.signals;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import u7.aa_2;
import u7.fe0;
import u7.je0;
import u7.kl1;
import u7.qd2;
import u7.qo1;
import u7.r80;
import u7.se0;
import u7.zz0;

public final class SignalsServiceProvider implements qd2 {
    /**
     * After klProvider, each field takes the constructor parameter one position later, because the
     * fifth parameter has no field.
     */
    public final Provider fe0Provider;
    public final Provider contextProvider;
    public final Provider aaProvider;
    public final Provider klProvider;
    public final Provider executorProvider;
    public final Provider zzProvider;
    public final Provider qoProvider;
    public final Provider seProvider;

    // The fifth provider is accepted but not used.
    public SignalsServiceProvider(
            Provider fe0Provider,
            Provider contextProvider,
            Provider aaProvider,
            Provider klProvider,
            Provider ignoredProvider,
            Provider executorProvider,
            Provider zzProvider,
            Provider qoProvider,
            Provider seProvider) {

        super();
        this.fe0Provider = fe0Provider;
        this.contextProvider = contextProvider;
        this.aaProvider = aaProvider;
        this.klProvider = klProvider;
        this.executorProvider = executorProvider;
        this.zzProvider = zzProvider;
        this.qoProvider = qoProvider;
        this.seProvider = seProvider;
    }

    /**
     * The arguments are evaluated left to right. If r80.a is null, requireNonNull throws only
     * after the first four providers have already been read.
     */
    @Override
    public final Object get() {
        // Argument order must match the NativeAdsService constructor; contextProvider and seProvider are read
        // through b() rather than a().
        return new NativeAdsService(
                (fe0)this.fe0Provider.get(),
                ((je0)this.contextProvider).b(),
                (aa_2)this.aaProvider.get(),
                (kl1)this.klProvider.get(),
                Objects.requireNonNull(r80.a, "Cannot return null from a non-@Nullable @Provides method"),
                (ScheduledExecutorService)this.executorProvider.get(),
                (zz0)this.zzProvider.get(),
                (qo1)this.qoProvider.get(),
                ((se0)this.seProvider).b());
    }
}
