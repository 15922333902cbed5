package app.di2;

public final class SharedInstanceDefinition extends td.i_2 implements sd.p {
    public static final SharedInstanceDefinition INSTANCE = new SharedInstanceDefinition();

    public SharedInstanceDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        // Returns the same SharedInstance.INSTANCE object on every call instead of building one.
        return SharedInstance.INSTANCE;
    }
}
