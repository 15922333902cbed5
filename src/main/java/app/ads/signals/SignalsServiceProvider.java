package app.ads.signals;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import u7.aa_2;
import u7.fe0;
import u7.je0;
import u7.kl1;
import u7.qd2;
import u7.qo1;
import u7.r80;
import u7.se0;
import u7.zd2;
import u7.zz0;

public final class SignalsServiceProvider implements qd2 {
    public final zd2 fe0Provider;
    public final zd2 contextProvider;
    public final zd2 aaProvider;
    public final zd2 klProvider;
    public final zd2 executorProvider;
    public final zd2 zzProvider;
    public final zd2 qoProvider;
    public final zd2 seProvider;

    // The fifth provider is accepted but not used.
    public SignalsServiceProvider(
            zd2 fe0Provider,
            zd2 contextProvider,
            zd2 aaProvider,
            zd2 klProvider,
            zd2 ignoredProvider,
            zd2 executorProvider,
            zd2 zzProvider,
            zd2 qoProvider,
            zd2 seProvider) {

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

    @Override
    public final Object a() {
        // Argument order must match the NativeAdsService constructor; contextProvider and seProvider are read
        // through b() rather than a().
        return new NativeAdsService(
                (fe0)this.fe0Provider.a(),
                ((je0)this.contextProvider).b(),
                (aa_2)this.aaProvider.a(),
                (kl1)this.klProvider.a(),
                Objects.requireNonNull(r80.a, "Cannot return null from a non-@Nullable @Provides method"),
                (ScheduledExecutorService)this.executorProvider.a(),
                (zz0)this.zzProvider.a(),
                (qo1)this.qoProvider.a(),
                ((se0)this.seProvider).b());
    }
}
