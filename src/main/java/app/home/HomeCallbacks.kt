package app.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import ads.LoadedAd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.popup.AnnouncementDialogFragment
import app.popup.TutorialClickListener
import app.popup.TutorialDismissListener
import app.popup.TutorialSpotlightListener
import databinding.HeaderBinding
import image.AppConfig
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/** The rating dialog's exit callback on home: ExitAppLambda (handleExitApp) as a Kotlin function. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ExitCallback(activity: HomeActivity): () -> Unit = ExitAppLambda(activity) as () -> Unit

/** The permission dialog's callback on home: OpenAppSettingsLambda (the app's settings page). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun PermissionDialogCallback(activity: HomeActivity): () -> Unit = OpenAppSettingsLambda(activity) as () -> Unit

/** Errors of the home ad events go to the log, as FirebaseComponentBridge.primary does. */
object ErrorConsumer {
    /**
     * Every error is logged through Timber; nothing is logged unless a Timber tree is planted.
     */
    @JvmField
    val DEFAULT: Consumer<Throwable> = Consumer { Timber.e(it) }
}

/** The rating dialog's rate callback on home: nothing more to do after a rating. */
object RateCallbacks {
    @JvmField
    val DEFAULT: () -> Unit = { NoOpLambda.INSTANCE.invoke() }
}

/** Shows an app-open ad loaded for home, unless a dialog or the update prompt holds the screen. */
class AdLoadConsumer(private val activity: HomeActivity) : Consumer<LoadedAd> {
    override fun accept(ad: LoadedAd) {
        // An ad that arrives while home is below RESUMED is dropped, not kept for later.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) ad.ad.show(activity)
    }
}

/** Rounds the corners of the home banner. */
class RoundedOutlineProvider(private val activity: HomeActivity) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius is the margin_2 dimension in pixels. Size is read on each call, so the
        // outline follows the view's current bounds.
        outline.setRoundRect(0, 0, view.width, view.height, activity.resources.getDimension(R.dimen.margin_2))
    }
}

/** Fetches the remote config for the home view model's lifetime. */
class FetchRemoteConfigJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.fetch()
    }
}

/** Shows the home contents one at a time while home is started: the add-photo spotlight, the enhance announcement. */
class HomeScreenJob(private val home: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops at STOPPED and starts again at STARTED. The StateFlow then delivers its
        // current value anew, so the current content is handled again.
        home.repeatOnLifecycle(Lifecycle.State.STARTED) {
            home.viewModel.contentFlow.collect { content ->
                when (content) {
                    // The null check keeps a single header even when the tutorial is delivered
                    // again.
                    HomeViewModel.HomeEvent.AddPhotoTutorial -> if (home.headerBinding == null) {
                        // The add-photo banner above the home content: tap -> add photo, close -> gone.
                        val header = HeaderBinding.inflate(home.layoutInflater, home.binding.root, true)
                        // attachToParent is true, so the header is added to the root as it is
                        // inflated.
                        header.root.setOnClickListener(TutorialClickListener(home, 2))
                        header.btnClose.setOnClickListener(TutorialSpotlightListener(home, 2))
                        header.btnLater.setOnClickListener(TutorialDismissListener(home, 2))
                        home.headerBinding = header
                    }
                    HomeViewModel.HomeEvent.EnhanceAnnouncement -> AnnouncementDialogFragment().apply {
                        @Suppress("UNCHECKED_CAST")
                        onCancelAction = TryEnhanceLambda(home) as () -> Unit
                        @Suppress("UNCHECKED_CAST")
                        onConfirmAction = DismissAnnouncementLambda(home) as () -> Unit
                    }.show(home.supportFragmentManager, "")
                    // Null means no content; whatever is already on screen stays.
                    null -> Unit
                }
            }
        }
    }
}

/** Home is ready for its contents once it is set up: the queue starts with the next delayed start. */
class ContentReadyJob(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only sets the flag; nothing shows until checkAndShowNextContent is called.
        activity.viewModel.contentReady = true
    }
}
