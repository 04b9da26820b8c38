/*
 * Tests AliyunOssManager uploads and the object keys built by ObjectKeyFactory. The upload helper
 * turns the three callbacks into one string and a progress counter, then waits for that string.
 * The tests cover the success path with the returned URL, a missing file reported through the
 * failure callback, and where keys are placed for a logged-in user and for an unknown type.
 */
package com.landalia.pluginmain.aliyunoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.stubs.CloudStandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AliyunOssManagerTest extends AppTest {

    /** Uploads the file as audio; gives the bound URL, or "failed <code> <message>". */
    private static String upload(File file, AtomicLong progress) {
        // An AtomicReference makes a value set by a callback on any thread visible to the waiting
        // test.
        AtomicReference<String> result = new AtomicReference<>();
        AliyunOssManager.getInstance().uploadFile(ObjectKeyFactory.AUDIO_TYPE, file.getAbsolutePath(), new IFileUploadCallback() {
            @Override
            public void onUploadSuccess(String serverUrl) {
                result.set(serverUrl);
            }

            @Override
            public void onUploadFailed(String errorCode, String rawMessage) {
                result.set("failed " + errorCode + " " + rawMessage);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Only the latest currentSize is kept, so after a full upload it equals the file
                // size.
                progress.set(currentSize);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void uploadReportsProgressAndBoundUrl() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        // 4096 zero bytes, so the last progress value must be exactly 4096.
        Files.write(file.toPath(), new byte[4096]);
        AtomicLong progress = new AtomicLong();
        String url = upload(file, progress);
        // With no account the key lies under anonymous/audio/, and the URL ends with an underscore
        // plus the file name. The credentials are requested over TLS.
        assertTrue(url, url.startsWith(OssConfig.OSS_BIND_URL + "anonymous/audio/"));
        assertTrue(url.endsWith("_voice.aac"));
        assertEquals(4096, progress.get());
        assertTrue(CloudStandInServer.overTls("sts.example/api/sts/"));
    }

    @Test
    public void uploadOfAMissingFileReportsTheFailure() {
        // A missing file is reported as a failure callback rather than as an exception from
        // uploadFile.
        String result = upload(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.aac"), new AtomicLong());
        assertTrue(result, result.startsWith("failed "));
    }

    @Test
    public void keysOfLoggedInUsersLieUnderTheirIdAndUnknownTypesUnderOthers() {
        AccountInfoEntity account = new AccountInfoEntity();
        account.inneruserid = "u9";
        // After inserting an account with inner user id u9, image keys go under users/u9/image/.
        // The name carries a prefix with the country, package and version, and ends with an
        // underscore plus the file name.
        PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).accountInfoDao().insertOne(account);
        String key = ObjectKeyFactory.createObjectKey(ObjectKeyFactory.IMG_TYPE, "/sdcard/y.png");
        assertTrue(key, key.startsWith("users/u9/image/US_com.landalia.pluginmain_1.0_"));
        assertTrue(key.endsWith("_y.png"));
        // Type 9 matches no known type and falls under others/.
        assertTrue(ObjectKeyFactory.createObjectKey(9, "/sdcard/y.png").startsWith("users/u9/others/"));
    }
}
