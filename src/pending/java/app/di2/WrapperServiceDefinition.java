package app.di2;

import image.SubscriptionDataSource;
import image.SubscriptionRepository;

public final class WrapperServiceDefinition extends td.i_2 implements sd.p {
    public static final WrapperServiceDefinition INSTANCE = new WrapperServiceDefinition();

    public WrapperServiceDefinition() {
        super(2);
    }

    @Override // sd.p
    public Object k(Object obj, Object obj2) {
        bg.a_2 scope = (bg.a_2) obj;
        i3.b_2.f(scope, "$this$single");
        i3.b_2.f((yf.a_2) obj2, "it");
        // A SubscriptionDataSource must be resolvable from this scope. ContextServiceDefinition
        // builds one from the Context and o3.j_2.
        SubscriptionDataSource dataSource = (SubscriptionDataSource) scope.a(td.s_2.a(SubscriptionDataSource.class), null, null);
        return new SubscriptionRepository(dataSource);
    }
}
