package app.di2;

public final class CoroutineCallAdapterDefinition extends td.i_2 implements sd.p {
    public static final CoroutineCallAdapterDefinition INSTANCE = new CoroutineCallAdapterDefinition();

    public CoroutineCallAdapterDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$factory");
        i3.b_2.f((yf.a_2) obj2, "it");
        xf.a_2 module = AppModules.appModule;
        // Creates a new mc.c_2, passing null as its only argument, on every call.
        return new mc.c_2(null);
    }
}
