/*
 * One handler per process. init records a context and puts this handler in front of whichever
 * default handler was set. When a thread dies, uncaughtException writes a log file under the app's
 * files directory and then passes the throwable on to that earlier handler. The normal crash
 * handling therefore still runs after the log is written.
 */
package com.landalia.pluginmain.crashhandler;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the stack trace of an uncaught exception to files/crash/crash-<time>.log, then hands the
 * throwable to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler once; later calls only keep the newer context.
     */
    public synchronized void init(Context context) {
        mContext = context;
        // This check stops a second init from saving this handler as its own predecessor, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // mContext is non-null here, because only init installs this handler and init sets the
        // context first.
        File dir = new File(mContext.getFilesDir(), "crash");
        dir.mkdirs();
        // The timestamp goes down to the millisecond, so two crashes within the same second still
        // get separate files.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            // A failed write is only logged, and control still reaches the hand-off below.
            Log.e(TAG, "uncaughtException: cannot write the crash log, " + e);
        }
        // Null when no default handler existed before init. In that case nothing runs after the
        // log is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
