/*
 * Exposes the app's Koin modules at package level. The four getters re-read the modules held by
 * the app.di objects on each access. dataModule is built once and registers singletons that Koin
 * creates on first request.
 */
package di

import app.di.ApiServiceModule
import app.di.AppModules
import app.di.ImageStorageDefinition
import app.di.NetworkModule
import app.di.SharedInstanceAltDefinition
import app.di.SharedInstanceDefinition
import app.di.SubscriptionDataSourceDefinition
import app.di.SubscriptionRepositoryDefinition
import app.di.ViewModelModule
import com.android.billingclient.api.PurchasesUpdatedListener
import image.ImageRepository
import image.ImageStorage
import image.SubscriptionDataSource
import image.SubscriptionRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import billing.BillingManager

val appModule: Module get() = AppModules.appModule
val networkModules: Module get() = NetworkModule.networkModule
val apiServiceModule: Module get() = ApiServiceModule.apiServiceModule
val viewModelModule: Module get() = ViewModelModule.viewModelModule

/** The app's data sources and stores, one each. */
val dataModule: Module = module {
    // Each definition's result is cast to the type it is registered under; a result of another
    // type throws ClassCastException when first resolved.
    single { SharedInstanceDefinition.INSTANCE(this, it) as BillingManager }
    single { SharedInstanceAltDefinition.INSTANCE(this, it) as PurchasesUpdatedListener }
    single { SubscriptionDataSourceDefinition.INSTANCE(this, it) as SubscriptionDataSource }
    single { SubscriptionRepositoryDefinition.INSTANCE(this, it) as SubscriptionRepository }
    single { ImageStorageDefinition.INSTANCE(this, it) as ImageStorage }
    // get() resolves the constructor argument from the graph by its inferred type, so its provider
    // must be registered in a loaded module.
    single { ImageRepository(get()) }
}
