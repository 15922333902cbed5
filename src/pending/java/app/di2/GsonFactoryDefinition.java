package app.di2;

public final class GsonFactoryDefinition extends td.i_2 implements sd.p {
    public static final GsonFactoryDefinition INSTANCE = new GsonFactoryDefinition();

    public GsonFactoryDefinition() {
        super(2);
    }

    /**
     * Builds a fresh result of dc.l_2().a() on every call. No instance is kept here.
     */
    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$factory");
        i3.b_2.f((yf.a_2) obj2, "it");
        xf.a_2 module = AppModules.appModule;
        return new dc.l_2().a();
    }
}
