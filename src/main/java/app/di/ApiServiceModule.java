package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

/**
 * Only a holder; apiServiceModule is built once, when this class first loads.
 */
public final class ApiServiceModule {

    /**
     * Module holding the single ApiService singleton built by ApiServiceFactory.
     */
    public static final Module apiServiceModule = ModuleDSLKt.module(false, ApiServiceModuleDefinition.INSTANCE);
}
