package app.di2;

import image.SubscriptionDataSource;

public final class ContextServiceDefinition extends td.i_2 implements sd.p {
    public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

    public ContextServiceDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        // Needs the Context from this scope and an o3.j_2 that is resolvable from the same scope.
        return new SubscriptionDataSource(d.j_2.b(scope), (o3.j_2) scope.a(td.s_2.a(o3.j_2.class), null, null));
    }
}
