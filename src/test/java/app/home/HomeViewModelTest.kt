package app.home

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel.HomeEvent
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Koin and FirebaseApp hold process-wide state; clearing both after each test keeps one test's
     * instances out of the next.
     */
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * The same preferences file the app reads; tests write to it before building a view model so
     * it starts from an earlier session's state.
     */
    private val prefs get() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    // As the app's view-model module builds it (HomeViewModelFactory), ready for its contents
    // as ContentReadyLambda makes it, which also shows the first one.
    private fun homeViewModel(): HomeViewModel {
        val viewModel = GlobalContext.get().get<HomeViewModel>()
        viewModel.checkAndShowNextContent()
        // Before ContentReadyLambda runs, a check shows nothing because the contents are not ready
        // yet.
        assertNull(viewModel.contentFlow.value)
        ContentReadyLambda(viewModel).invoke()
        return viewModel
    }

    @Test
    fun aFirstLaunchShowsTheAddPhotoTutorialThenTheEnhanceAnnouncement() {
        val viewModel = homeViewModel()
        assertEquals(HomeEvent.AddPhotoTutorial, viewModel.contentFlow.value)

        // The tutorial banner's close button (TutorialSpotlightListener): dismiss job, then the next.
        viewModel.viewModelScope.launch(block = HomeViewModel.DismissContentJob(viewModel, null))
        // viewModelScope runs on the main dispatcher, so the main looper must be idled for the
        // dismiss job to finish before the next check.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkAndShowNextContent()
        assertEquals(HomeEvent.EnhanceAnnouncement, viewModel.contentFlow.value)

        // The announcement cancelled (DismissAnnouncementLambda): nothing is left to show.
        viewModel.dismissContent(HomeEvent.EnhanceAnnouncement)
        // Dismissing clears the shown content at once, and the following check finds nothing else
        // to show.
        assertNull(viewModel.contentFlow.value)
        viewModel.checkAndShowNextContent()
        assertNull(viewModel.contentFlow.value)
    }

    @Test
    fun whatTheHomeScreenStoredStopsEachContentFromShowingAgain() {
        // The first home screen has closed: no tutorial, the announcement comes first.
        prefs.edit().putBoolean("first_launch", false).apply()
        val later = homeViewModel()
        assertEquals(HomeEvent.EnhanceAnnouncement, later.contentFlow.value)
        // Taken up from its primary button (TryEnhanceLambda's job): it leaves the screen.
        later.viewModelScope.launch(block = HomeViewModel.DismissAnnouncementJob(later, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(later.contentFlow.value)

        // Enhance still counts as new after three openings, and no longer after four.
        prefs.edit().putInt("OPEN_ENHANCE_IMAGE_COUNT", 3).apply()
        assertEquals(HomeEvent.EnhanceAnnouncement, homeViewModel().contentFlow.value)
        prefs.edit().putInt("OPEN_ENHANCE_IMAGE_COUNT", 4).apply()
        assertNull(homeViewModel().contentFlow.value)
    }
}
