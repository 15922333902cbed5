package app.home

import ads.LoadedAd
import android.content.Context
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.service.isTrue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import image.AppConfig
import image.ImageStorage
import image.SubscriptionRepository
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.Continuation

/**
 * The home screen's view model: its queue of contents (the add-photo tutorial, then the enhance
 * announcement), shown one at a time, and the app-open ad loaded for it. Unlike the other view
 * models it takes the subscriptions before the storage (see HomeViewModelFactory).
 */
class HomeViewModel(
    override val subscriptionRepository: SubscriptionRepository,
    override val bitmapHandler: ImageStorage,
    override val context: Context,
    override val call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    sealed class HomeEvent {
        /** The spotlight on the add-photo button, for the first launch only. */
        object AddPhotoTutorial : HomeEvent()

        /** The enhance announcement, while enhance counts as new (the rule of the home badges). */
        object EnhanceAnnouncement : HomeEvent()
    }

    /** Ads loaded for the home screen: [post] hands one to the screen that subscribed. */
    class AdLoadEvents {
        /**
         * PublishSubject keeps nothing: an ad posted with no subscriber is lost, and a late
         * subscriber sees only later ads.
         */
        private val subject = PublishSubject.create<LoadedAd>()
        fun post(ad: LoadedAd) = subject.onNext(ad)
        fun subscribe(onAd: Consumer<in LoadedAd>, onError: Consumer<in Throwable>): Disposable = subject.subscribe(onAd, onError)
    }

    @JvmField
    val adLoadEvents = AdLoadEvents()

    /** Set when the home screen is ready for its contents; until then no content is shown. */
    @JvmField
    var contentReady = false

    /**
     * Read once when the view model is built. Example: first_launch true and an enhance count of 4
     * queue only the tutorial.
     */
    private val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    // Decided once per home session from what the home screen stores: "first_launch" turns false
    // when the first home screen closes, and the new badges go once enhance was opened more than
    // three times.
    private val queue = ArrayDeque(listOfNotNull(
        HomeEvent.AddPhotoTutorial.takeIf { prefs.getBoolean("first_launch", true) },
        HomeEvent.EnhanceAnnouncement.takeIf { prefs.getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) <= 3 }
    ))

    /**
     * Starts null, so nothing shows before the first checkAndShowNextContent.
     */
    private val content = MutableStateFlow<HomeEvent?>(null)
    /** The content the home screen shows now, null for none. */
    val contentFlow: StateFlow<HomeEvent?> = content.asStateFlow()

    /** Replaces the content shown by the next one in the queue (none once it is empty). */
    fun checkAndShowNextContent() {
        // Calls made before home is ready are dropped, not deferred.
        if (!contentReady) return
        // Each call discards the shown content. Example: queue [tutorial, announcement] shows the
        // tutorial, then the announcement, then null.
        content.value = queue.removeFirstOrNull()
    }

    /** The content is done with for this home session: it leaves the queue and the screen. */
    fun dismissContent(event: HomeEvent) {
        // Does nothing when the event has already left the queue.
        queue.remove(event)
        // Dismissing a queued event leaves a different content on screen in place.
        if (content.value == event) content.value = null
    }

    /** Loads an app-open ad when the remote config enables them; a loaded one goes to [adLoadEvents]. */
    fun loadAppOpenAd() {
        if (!AppConfig.appOpenAdsConfig?.enable.isTrue()) return
        AppOpenAd.load(context, context.getString(R.string.admob_app_open_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // Only a successful load is handled; a failed load posts nothing.
                override fun onAdLoaded(ad: AppOpenAd) {
                    adLoadEvents.post(LoadedAd(ad))
                }
            })
    }

    /** The add-photo tutorial was taken up or closed: a job for viewModelScope (the continuation is unused). */
    class DismissContentJob(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = viewModel.dismissContent(HomeEvent.AddPhotoTutorial)
    }

    /** The enhance announcement was taken up: a job for viewModelScope (the continuation is unused). */
    class DismissAnnouncementJob(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = viewModel.dismissContent(HomeEvent.EnhanceAnnouncement)
    }
}
