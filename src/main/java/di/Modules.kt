package di

import app.di2.AppModules
import app.di2.NetworkModule
import app.di2.SessionModule
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module get() = AppModules.appModule
val networkModules: Module get() = NetworkModule.networkModule
val sessionModule: Module get() = SessionModule.sessionModule

/**
 * The view models' factories. app.di2.ViewModelModule registers all six; it takes this place once
 * every view model it names is in the build.
 */
val viewModelModule: Module = module {
}

/** The app's data sources and stores; each comes in with its class. */
val dataModule: Module = module {
}
