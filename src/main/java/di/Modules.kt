package di

import app.di2.AppModules
import app.di2.CartViewModelFactory
import app.di2.CheckoutViewModelFactory
import app.di2.OrderViewModelFactory
import app.di2.ProfileViewModelFactory
import app.di2.StreamViewModelFactory
import app.di2.ChatViewModelFactory
import app.di2.ContextServiceDefinition
import app.di2.PlainServiceDefinition
import app.di2.WrapperServiceDefinition
import com.android.billingclient.api.PurchasesUpdatedListener
import image.ImageRepository
import image.ImageStorage
import image.SubscriptionDataSource
import image.SubscriptionRepository
import org.koin.dsl.bind
import qg.BillingManager
import app.di2.NetworkModule
import app.di2.SessionModule
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module get() = AppModules.appModule
val networkModules: Module get() = NetworkModule.networkModule
val sessionModule: Module get() = SessionModule.sessionModule

/**
 * The view models' factories, each from its app.di2 factory. app.di2.ViewModelModule registers all
 * six; it takes this place once every view model it names is in the build.
 */
val viewModelModule: Module = module {
    factory { ChatViewModelFactory.INSTANCE(this, it) }
    factory { CartViewModelFactory.INSTANCE(this, it) }
    factory { CheckoutViewModelFactory.INSTANCE(this, it) }
    factory { ProfileViewModelFactory.INSTANCE(this, it) }
    factory { StreamViewModelFactory.INSTANCE(this, it) }
    factory { OrderViewModelFactory.INSTANCE(this, it) }
}

/** The app's data sources and stores, one each. */
val dataModule: Module = module {
    single { BillingManager() } bind PurchasesUpdatedListener::class
    single { ContextServiceDefinition.INSTANCE(this, it) as SubscriptionDataSource }
    single { WrapperServiceDefinition.INSTANCE(this, it) as SubscriptionRepository }
    single { PlainServiceDefinition.INSTANCE(this, it) as ImageStorage }
    single { ImageRepository(get()) }
}
