package app.di2;

import image.ImageStorage;

public final class PlainServiceDefinition extends td.i_2 implements sd.p {
    public static final PlainServiceDefinition INSTANCE = new PlainServiceDefinition();

    public PlainServiceDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        // Creates a new ImageStorage, which needs no dependencies, each time it is invoked.
        return new ImageStorage();
    }
}
