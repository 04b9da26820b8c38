/*
 * Checks which IDs and keys the managers return for the test application context, and how the
 * configured channel steers version checks, QR-code sharing and the privacy URL. setChannel
 * switches the channel mid-test, so the same getters are asserted before and after the switch.
 */
package com.landalia.pluginmain.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.privacy.PrivacyUrlHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IdsAndChannelsTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void idsAreEmptyWhileTheNativeKeysStayHidden() {
        // In this setup, each ID and key getter returns an empty string rather than null.
        assertEquals("", APPManager.getAdmobAppId(context));
        assertEquals("", APPManager.getGDTRewardID(context));
        assertEquals("", APPManager.getShareKey(context, 1));
        assertEquals("", APPManager.getUmengPushSecretKey(context));
        // The authorities lookup, by contrast, yields null.
        assertNull(AuthoritiesManager.getInstance().getAuthorities(context));
        assertTrue(AdManager.isOpenOthersByCompareDate());
    }

    @Test
    public void channelDecidesVersionChecksSharingAndPrivacyUrl() {
        // Under the default channel, the first channel check is true, the second false, and the
        // int form of the third returns 0.
        assertTrue(VersionUtils.isXiaomiPlayVersion(context));
        assertFalse(VersionUtils.isHuaweiPlayVersion(context));
        assertEquals(0, VersionUtils.isGooglePlayVersionByInt(context));
        assertTrue(SystemController.getInstance().isAllowedShareQrcode());
        assertEquals("http://www.app-site.example/common/privacy/common", PrivacyUrlHolder.privacyUrl());

        // Changing the channel turns QR sharing off, and a further change makes the int check
        // return 1. Both results show these getters read the channel at call time.
        setChannel("Tencent");
        assertFalse(SystemController.getInstance().isAllowedShareQrcode());
        setChannel("GOOGLE");
        assertEquals(1, VersionUtils.isGooglePlayVersionByInt(context));
    }
}
