/*
 * A single Robolectric test brackets the exit screen's delayed close. After 900 ms of main-looper
 * time the activity is not finishing; after 200 ms more, 1100 in all, it is, so the close is
 * scheduled between those two points. Koin and Firebase are cleared after the test so that later
 * tests start without them.
 */
package ixvelio.app.remove.screen.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAppActivityTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void showsTheExitScreenForOneSecondThenClosesTheTask() {
        ActivityController<ExitAppActivity> controller = Robolectric.buildActivity(ExitAppActivity.class).setup();
        ExitAppActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
