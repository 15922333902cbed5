package app.di2;

public final class AppModules {
    /**
     * Built once when this class loads, from the registrations in AppModuleConfig.
     */
    public static final xf.a_2 appModule = g8.s0_2.h(false, AppModuleConfig.INSTANCE, 1);
}
