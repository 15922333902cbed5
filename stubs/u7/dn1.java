/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.MultiFactory calls. */
package u7;

import java.util.concurrent.TimeUnit;

/** A chain of steps of an SDK task; with no ad server here the chain records its steps and does no work. */
public class dn1 {
    public final gn1 kind;
    public final dn1 f;
    public final Object a;

    public dn1(gn1 kind, Object input, dn1 previous) {
        this.kind = kind;
        this.a = input;
        this.f = previous == null ? this : previous;
    }

    public dn1 f(Object step, Object input) {
        return new dn1(kind, input, this);
    }

    public dn1 g(int timeout, TimeUnit unit) {
        return this;
    }

    public Object a() {
        return this;
    }
}
