package app.di2;

public final class SharedInstanceAltDefinition extends td.i_2 implements sd.p {
    public static final SharedInstanceAltDefinition INSTANCE = new SharedInstanceAltDefinition();

    public SharedInstanceAltDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        // Also returns SharedInstance.INSTANCE, so both definitions yield one and the same object.
        return SharedInstance.INSTANCE;
    }
}
