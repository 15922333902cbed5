/*
 * Acts as a provider whose get() builds one of three objects, chosen by the id fixed at
 * construction. With id 0 it builds a chained signal-generation task with a timeout. With id 1 it
 * builds a yz0 from a source, an adapter set and a clock. Otherwise it builds a t71 from a
 * context, a gt0 and an executor. The three providers are stored as given and read only inside
 * get(), and each call builds new objects with no state kept between calls.
 */
package app.ads.signals;

import android.content.Context;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import com.google.android.gms.common.util.Clock;

import u7.d21;
import u7.dn1;
import u7.e21;
import u7.en1;
import u7.gn1;
import u7.gt0;
import u7.jn1;
import u7.ly1;
import u7.qd2;
import u7.r80;
import u7.t71;
import u7.tz0;
import u7.un0;
import u7.up;
import u7.vn0;
import u7.xd2;
import u7.yz0;

/**
 * One class serves three bindings; the id decides which providers are called through get() and which
 * are cast and used directly.
 */
public final class MultiFactory implements qd2 {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public MultiFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        super();
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // The id selects which object this factory builds.
    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                en1 taskFactory = (jn1)this.firstProvider.get();
                // secondProvider is not called here: it must itself be a ClockModule, or this cast
                // throws ClassCastException. Its clock's a() supplies the value stored in the
                // transform.
                ClockModule module = (ClockModule)this.secondProvider;
                Objects.requireNonNull(module);
                ly1 service = r80.a;
                // If the static r80.a is null, this throws NullPointerException with the given
                // message before any task is built.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                d21 now = ((e21)module.clock).a();
                g_2 transform = new g_2(service, now);
                // thirdProvider must be a vn0 whose own get() is invoked; the b() of its result
                // becomes the second argument when the task is created.
                un0 un = ((vn0)this.thirdProvider).get();
                dn1 task = taskFactory.b(gn1.GENERATE_SIGNALS, un.b());
                // Chains the transform onto the task, passing the task's own f.a as the second
                // argument.
                dn1 chained = task.f(transform, task.f.a);
                // Timeout in seconds, read from the flag.
                return chained.g(((Integer)s6.p.d.c.a(up.U3)).intValue(), TimeUnit.SECONDS).a();
            }

            case 1: {
                tz0 source = (tz0)this.firstProvider.get();
                // In this branch secondProvider must be an xd2; its get() result is used directly
                // as the adapter set.
                Set adapters = ((xd2)this.secondProvider).get();
                Clock timer = (Clock)this.thirdProvider.get();
                return new yz0(source, adapters, timer);
            }

            default: {
                // Any id other than 0 or 1 arrives here; all three providers are called through
                // get() and cast to the constructor's parameter types.
                return new t71(
                        (Context)this.firstProvider.get(),
                        (gt0)this.secondProvider.get(),
                        (Executor)this.thirdProvider.get());
            }
        }
    }
}
