package app.di2;

public final class AppModuleConfig extends td.i_2 implements sd.l_2 {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    @Override // sd.l_2
    public Object m(Object obj) {
        xf.a_2 module = (xf.a_2) obj;
        i3.b_2.f(module, "$this$module");
        GsonFactoryDefinition gsonFactoryDefinition = GsonFactoryDefinition.INSTANCE;
        zf.b_2 scopeRegistry = ag.b_2.f;
        // Factory bindings produce a new Gson, converter factory and call adapter factory on each
        // lookup.
        tf.c_2 bindingScope = tf.c_2.Factory;
        id.o_2 secondaryTypes = id.o_2.y;
        tf.a_2 gsonBean = new tf.a_2<>(scopeRegistry, td.s_2.a(dc.k_2.class), null, gsonFactoryDefinition, bindingScope, secondaryTypes);
        FactoryRegistrar.register(gsonBean, module, androidx.lifecycle.e_2.b(gsonBean.b, null, scopeRegistry), false);
        GsonConverterDefinition gsonConverterDefinition = GsonConverterDefinition.INSTANCE;
        zf.b_2 qualifier = scopeRegistry;
        tf.a_2 converterBean = new tf.a_2<>(qualifier, td.s_2.a(eg.a_2.class), null, gsonConverterDefinition, bindingScope, secondaryTypes);
        FactoryRegistrar.register(converterBean, module, androidx.lifecycle.e_2.b(converterBean.b, null, scopeRegistry), false);
        CoroutineCallAdapterDefinition coroutineCallAdapterDefinition = CoroutineCallAdapterDefinition.INSTANCE;
        tf.a_2 callAdapterBean = new tf.a_2<>(qualifier, td.s_2.a(mc.c_2.class), null, coroutineCallAdapterDefinition, bindingScope, secondaryTypes);
        FactoryRegistrar.register(callAdapterBean, module, androidx.lifecycle.e_2.b(callAdapterBean.b, null, scopeRegistry), false);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        // Retrofit and the clock are bound as Singleton. They are registered through vf.c_2
        // directly rather than through FactoryRegistrar.
        tf.c_2 bindingScope2 = tf.c_2.Singleton;
        tf.a_2 retrofitBean = new tf.a_2<>(qualifier, td.s_2.a(dg.b0_2.class), null, retrofitDefinition, bindingScope2, secondaryTypes);
        String retrofitKey = androidx.lifecycle.e_2.b(retrofitBean.b, null, scopeRegistry);
        vf.c_2 retrofitFactory = new vf.c_2<>(retrofitBean);
        module.a(retrofitKey, retrofitFactory, false);
        // When module.a is true, the singleton factory is also kept in module.b.
        if (module.a) {
            module.b.add(retrofitFactory);
        }
        KronosClockDefinition kronosClockDefinition = KronosClockDefinition.INSTANCE;
        // Bound to the nc.c_2 type, so lookups by that type receive the oc.a_2 built by
        // KronosClockDefinition.
        tf.a_2 clockBean = new tf.a_2<>(scopeRegistry, td.s_2.a(nc.c_2.class), null, kronosClockDefinition, bindingScope2, secondaryTypes);
        String clockKey = androidx.lifecycle.e_2.b(clockBean.b, null, scopeRegistry);
        vf.c_2 clockFactory = new vf.c_2<>(clockBean);
        module.a(clockKey, clockFactory, false);
        if (module.a) {
            module.b.add(clockFactory);
        }
        return hd.k_2.a;
    }
}
