package app.di2;

public final class GsonConverterDefinition extends td.i_2 implements sd.p {
    public static final GsonConverterDefinition INSTANCE = new GsonConverterDefinition();

    public GsonConverterDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$factory");
        i3.b_2.f((yf.a_2) obj2, "it");
        // A dc.k_2 must be resolvable from this scope. Each call wraps it in a new eg.a_2.
        Object gsonInstance = scope.a(td.s_2.a(dc.k_2.class), null, null);
        xf.a_2 module = AppModules.appModule;
        dc.k_2 gSon = (dc.k_2) gsonInstance;
        i3.b_2.f(gSon, "gSon");
        return new eg.a_2(gSon);
    }
}
