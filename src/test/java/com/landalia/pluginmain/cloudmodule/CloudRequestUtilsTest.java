package com.landalia.pluginmain.cloudmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.stubs.CloudStandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

public class CloudRequestUtilsTest extends AppTest {

    private static IBaseCallBack into(AtomicReference<String> reply) {
        return new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                reply.set(err_code + ":" + object);
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                reply.set("failed " + err_code);
            }
        };
    }

    @Test
    public void postSendsTheBeanWithCommonParamsAndGetAddsTheCommonQuery() {
        AtomicReference<String> reply = new AtomicReference<>();
        AdConfigRequest request = new AdConfigRequest();
        request.setPkg_name("com.example.unknown");
        CloudRequestUtils.queryAdConfig(request, into(reply));
        waitFor(() -> reply.get() != null);
        assertTrue(reply.get(), reply.get().startsWith("0:{\"err_no\":404"));
        JsonObject sent = CloudStandInServer.lastRequest("/api/adconfig/queryAdConfig");
        assertEquals("com.example.unknown", sent.get("pkg_name").getAsString());
        assertEquals(0, sent.getAsJsonObject("commonP").get("isGoogleVersion").getAsInt());
        assertEquals("US", sent.getAsJsonObject("commonP").get("country").getAsString());

        reply.set(null);
        CloudRequestUtils.queryBannerConfig("com.landalia.pluginmain", into(reply));
        waitFor(() -> reply.get() != null);
        assertTrue(reply.get(), reply.get().contains("新功能上线"));
        assertEquals("?isGoogleVersion=0&country=US&language=en", CloudRequestHelper.buildGetCommP(true));
        assertEquals("&isGoogleVersion=0&country=US&language=en", CloudRequestHelper.buildGetCommP(false));
    }

    @Test
    public void downloadSavesTheFileAndReusesAnExistingOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        AtomicReference<String> reply = new AtomicReference<>();
        CloudRequestUtils.downloadImageUrlByOKhttp("http://img.example/banner/placeholder.png", dir.getPath(), "a.png", into(reply));
        waitFor(() -> reply.get() != null);
        File saved = new File(dir, "a.png");
        assertEquals("0:" + saved.getAbsolutePath(), reply.get());
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/img.example/banner/placeholder.png").toPath()),
                Files.readAllBytes(saved.toPath()));

        reply.set(null);
        CloudRequestUtils.downloadImageUrlByOKhttp("http://img.example/none.png", dir.getPath(), "a.png", into(reply));
        assertEquals("0:" + saved, reply.get());
    }
}
