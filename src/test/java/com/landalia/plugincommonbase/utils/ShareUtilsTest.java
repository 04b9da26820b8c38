/*
 * Drives ShareUtils under Robolectric and checks the intent each call starts: every share goes out
 * wrapped in a chooser whose inner intent carries the text, link or image, and the channel and
 * installed apps change what is sent.
 */
package com.landalia.plugincommonbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.utils.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class ShareUtilsTest extends AppTest {

    /**
     * Pops the next started activity, so each call consumes one share and calls must match shares
     * in order; fails if that activity is not a chooser.
     */
    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void textUrlAppLinkAndImageGoThroughTheChooser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.shareText(activity, "你好", null);
        assertEquals("你好", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        // The url string isn't validated; it goes out unchanged as plain text.
        ShareUtils.shareUrl(activity, "not a url", "t", 0, "d", null);
        assertEquals("not a url", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        ShareUtils.shareAppToFriend(activity);
        assertEquals("分享你一个好玩的应用 \n http://a.app.qq.com/o/simple.jsp?pkgname=com.landalia.pluginmain",
                shared(activity).getStringExtra(Intent.EXTRA_TEXT));

        File image = new File(FileUtil.getPublicContainer(activity), "s.png");
        // One byte is enough: only the file's existence and name matter to the share.
        Files.write(image.toPath(), new byte[]{1});
        ShareUtils.shareImageFilePath(activity, image, null, "com.landalia.pluginmain.fileProvider", null);
        Intent send = shared(activity);
        assertEquals("image/*", send.getType());
        assertEquals("s.png", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment());

        // An empty text is dropped before any intent is built, so nothing is left to pop.
        ShareUtils.shareText(activity, "", null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void googleChannelSendsTextToFacebookWhenInstalled() {
        setChannel("google");
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = ShareUtils.PKG_NAME_FACEBOOK;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.shareAppToFriend(activity);
        Intent send = shared(activity);
        // With no PKG_NAME_FACEBOOK package installed the share stays open to any target and
        // carries this channel's store link.
        assertNull(send.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.landalia.pluginmain", send.getStringExtra(Intent.EXTRA_TEXT));
        // Installing that package afterwards makes the next text share name it as the target.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        ShareUtils.shareText(activity, "hi", null);
        assertEquals(ShareUtils.PKG_NAME_FACEBOOK, shared(activity).getPackage());
    }
}
