/*
 * Checks what MyApplication sets up at start, namely the crash handler, screen size, context and
 * current-activity tracking, and how CrashHandler writes a log and passes a crash on.
 */
package com.landalia.pluginmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landalia.pluginmain.crashhandler.CrashHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplicationTest extends AppTest {

    @Test
    public void onCreateInstallsCrashHandlerScreenSizeAndActivityTracking() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(MyApplication.W > 0 && MyApplication.H > 0);
        assertNotNull(MyApplication.getContext());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The newest created activity is reported as current, so activity creation is being
        // tracked.
        assertSame(activity, MyApplication.getCurrentActivity());
    }

    @Test
    public void crashIsLoggedThenHandedToThePreviousHandlerOnce() {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        try {
            // A recording handler becomes the one CrashHandler wraps; init runs twice, and the
            // single entry in handedOn shows the second call doesn't make the crash pass through
            // twice.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
            CrashHandler.getInstance().init(MyApplication.getContext());
            CrashHandler.getInstance().init(MyApplication.getContext());
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
            // Exactly one non-empty log lands in filesDir/crash for the one crash.
            File[] logs = new File(MyApplication.getContext().getFilesDir(), "crash").listFiles();
            assertEquals(1, logs.length);
            assertTrue(logs[0].length() > 0);
        } finally {
            // The JVM-wide default handler is restored so later tests see the one the app
            // installed.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
