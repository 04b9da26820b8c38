/*
 * Tests the image viewer screen. Each case starts it through its own startActivity helper from a
 * host activity, captures the launched Intent and builds the viewer from it. Pressing share then
 * wraps a local file, downloads a remote one first, or shows a config error for an empty path. For
 * the two share cases, the stream URI is read back out of the chooser Intent.
 */
package com.landalia.pluginmain.commonui.imgview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.utils.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class ImageDisplayActivityTest extends AppTest {
    /**
     * Authority passed to ImageDisplayActivity.startActivity; the shared content URI must carry
     * exactly this authority.
     */
    private static final String AUTHORITY = "com.landalia.pluginmain.fileProvider";

    /**
     * Uses the real startActivity helper, so the viewer reads the same extras it would get in the
     * app rather than hand-built ones.
     */
    private static ImageDisplayActivity open(String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageDisplayActivity.startActivity(host, path, AUTHORITY);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
    }

    /**
     * Takes the next started Intent, checks that it is a chooser, and unwraps the inner share
     * Intent's EXTRA_STREAM URI.
     */
    private static Uri sharedStream(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void localImageIsSharedThroughTheFileProvider() throws Exception {
        // The file goes in FileUtil's public picture folder. Three arbitrary bytes are enough,
        // since only sharing is checked, not decoding.
        File image = new File(FileUtil.getPublicContainer(org.robolectric.RuntimeEnvironment.getApplication()), "local.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ImageDisplayActivity activity = open(image.getAbsolutePath());
        // Once the viewer is set up, the ad container's first child is an AdView.
        assertTrue(((RelativeLayout) activity.findViewById(R.id.relativeLayout_ad)).getChildAt(0) instanceof AdView);
        activity.findViewById(R.id.line_share).performClick();
        Uri uri = sharedStream(activity);
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());

        activity.findViewById(R.id.line_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteImageIsDownloadedThenShared() throws Exception {
        // A remote URL takes the download path. The saved file is later compared byte for byte
        // with the local copy under stubs/files for that host and path.
        ImageDisplayActivity activity = open("http://img.example/banner/placeholder.png");
        activity.findViewById(R.id.line_share).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is started only after the download, so the test polls for it. The
        // one-element array lets the lambda hand the Intent out.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Uri uri = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's last path segment is the saved file's name inside the public picture folder.
        File saved = new File(FileUtil.getPublicContainer(activity), uri.getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/img.example/banner/placeholder.png").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void emptyPathShowsTheConfigError() {
        // With an empty path, pressing share raises a toast carrying the config-error string.
        ImageDisplayActivity activity = open("");
        activity.findViewById(R.id.line_share).performClick();
        assertEquals(activity.getString(R.string.error_check_your_config), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
