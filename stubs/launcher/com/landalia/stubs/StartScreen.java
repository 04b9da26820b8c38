/*
 * The launcher of stubs/start: it plays the device. Robolectric, with the same runner as the
 * tests, creates the real MyApplication from the manifest; this class then starts the launcher
 * SplashActivity (no screen named) or the named screen as the app would, lets queued work and
 * cloud replies arrive, prints the visible texts of the screen and of a dialog on top, and saves a
 * PNG of the window under target/screens/. The proxy properties point at the cloud stand-in that
 * stubs/start runs. Screens: Splash, About, Login, PrivacySetting, Recommend, Web <url>,
 * Image <path or http URL>, Input [title] [max].
 */
package com.landalia.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.landalia.pluginmain.AppTestRunner;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.about.AboutActivity;
import com.landalia.pluginmain.about.RecommendAppActivity;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.ad.splash.SplashActivity;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.commonui.imgview.ImageDisplayActivity;
import com.landalia.pluginmain.inputpage.InputContentPageActivity;
import com.landalia.pluginmain.privacy.PrivacySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Picks the screen from the start.screen system property, defaulting to Splash, and splits
 * start.args on whitespace into positional arguments whose missing entries fall back to fixed
 * defaults. Screens that the app opens through its own static starters are launched from a bare
 * host Activity, and the intent that host records is then built into the real activity; the other
 * screens are built from an explicit intent. settle alternates 50 ms of main-looper time with 50
 * ms of real sleep, so work on other threads can post back before the texts are read. A dialog is
 * taken first from a showing DialogFragment, else from the latest shown dialog, and is drawn
 * centred over a darkened copy of the window.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartScreen {
    private Activity host;

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("start.screen", "Splash");
        String[] args = System.getProperty("start.args", "").trim().isEmpty()
                ? new String[0] : System.getProperty("start.args").trim().split("\\s+");
        Activity activity;
        switch (screen) {
            case "Splash":
                activity = splash();
                break;
            case "About":
                activity = open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
                break;
            case "Login":
                activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
                break;
            case "PrivacySetting":
                activity = open(new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class));
                break;
            case "Recommend":
                activity = open(new Intent(RuntimeEnvironment.getApplication(), RecommendAppActivity.class));
                break;
            case "Web":
                WebViewActivity.startWebViewActivity(host(), arg(args, 0, "http://www.app-site.example/"));
                activity = open(shadowOf(host).getNextStartedActivity());
                break;
            case "Image":
                ImageDisplayActivity.startActivity(host(),
                        arg(args, 0, "http://img.example/banner/placeholder.png"), "com.landalia.pluginmain.fileProvider");
                activity = open(shadowOf(host).getNextStartedActivity());
                break;
            case "Input":
                InputContentPageActivity.startActivity(host(), 1, arg(args, 0, "输入内容"), Integer.parseInt(arg(args, 1, "20")));
                activity = open(shadowOf(host).getNextStartedActivity());
                break;
            default:
                throw new IllegalArgumentException("unknown screen " + screen);
        }
        settle(3000);
        System.out.println("== " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = topDialog(activity);
        if (dialog != null) {
            System.out.println("== dialog on top");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        save(activity, dialog, screen);
    }

    private Activity splash() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(500);
        Dialog dialog = topDialog(activity);
        System.out.println("== privacy consent dialog");
        printTexts(dialog.getWindow().getDecorView(), "  ");
        save(activity, dialog, "Splash-consent");
        System.out.println("== tapping agree");
        dialog.findViewById(R.id.btn_ok).performClick();
        settle(1500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("statement shown: " + ((TextView) activity.findViewById(R.id.txtStatements)).getText());
        System.out.println("splash started: " + (next == null ? "nothing" : next.getAction()));
        return activity;
    }

    /** The screen of the app that opens the named one. */
    private Activity host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    private static String arg(String[] args, int index, String fallback) {
        return args.length > index ? args[index] : fallback;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper, background threads and cloud replies run for the given time. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static Dialog topDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    return ((DialogFragment) fragment).getDialog();
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            String data = shadowOf((WebView) view).getLastLoadDataWithBaseURL() == null ? null
                    : shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            System.out.println(indent + "[web] " + (data != null ? data.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim() : url));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(Activity activity, Dialog dialog, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("saved " + file.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
