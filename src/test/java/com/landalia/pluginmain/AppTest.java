package com.landalia.pluginmain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.stubs.CloudStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the cloud stand-in runs in-process on the port the proxy properties name, and
 * each test gets a fresh database.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @Before
    public void startCloud() throws Exception {
        CloudStandInServer.start(Integer.getInteger("stub.port"));
        // As on a device, the public folders lie inside the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    @After
    public void closeDatabase() throws Exception {
        Field field = PluginmainDataBase.class.getDeclaredField("instance");
        field.setAccessible(true);
        PluginmainDataBase db = (PluginmainDataBase) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
        // FileProvider keeps each authority's roots for the process; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Sets the UMENG_CHANNEL meta-data of the installed app, e.g. "google" or "Xiaomi". */
    public static void setChannel(String channel) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    /** Runs the main looper, its clock included, until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }
}
