package com.landalia.pluginmain.aliyunoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landalia.pluginmain.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AliyunOssManagerTest extends AppTest {

    @Test
    public void uploadReportsProgressAndBoundUrl() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        Files.write(file.toPath(), new byte[4096]);
        AtomicLong progress = new AtomicLong();
        AtomicReference<String> url = new AtomicReference<>();
        AliyunOssManager.getInstance().uploadFile(ObjectKeyFactory.AUDIO_TYPE, file.getAbsolutePath(), new IFileUploadCallback() {
            @Override
            public void onUploadSuccess(String serverUrl) {
                url.set(serverUrl);
            }

            @Override
            public void onUploadFailed(String errorCode, String rawMessage) {
                url.set("failed " + errorCode);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                progress.set(currentSize);
            }
        });
        waitFor(() -> url.get() != null);
        assertTrue(url.get(), url.get().startsWith(OssConfig.OSS_BIND_URL + "anonymous/audio/"));
        assertTrue(url.get().endsWith("_voice.aac"));
        assertEquals(4096, progress.get());
    }
}
