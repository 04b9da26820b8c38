/*
 * Tests CloudRequestUtils and CloudRequestHelper: POST requests carrying the common parameters,
 * the query suffix for GET requests, and image download to a named file. The into helper turns a
 * callback into a string, either "code:object" or "failed code". The download helper waits for
 * that string. serveOnce answers a single request on the loopback interface with raw bytes, so the
 * tests can produce a truncated body or a missing content type.
 */
package com.landalia.pluginmain.cloudmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.stubs.CloudStandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

public class CloudRequestUtilsTest extends AppTest {

    /**
     * On success the reply reads code:object, for example "0:/path/a.png". On failure it reads
     * "failed " plus the code, for example "failed 404".
     */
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

    /** Downloads url into dir under name and waits for the reply. */
    private static String download(String url, File dir, String name) {
        AtomicReference<String> reply = new AtomicReference<>();
        CloudRequestUtils.downloadImageUrlByOKhttp(url, dir.getPath(), name, into(reply));
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void postSendsTheBeanWithCommonParamsAndGetAddsTheCommonQuery() {
        AtomicReference<String> reply = new AtomicReference<>();
        // An unknown package gets a 404. The recorded request still shows the bean's pkg_name and
        // a commonP object with isGoogleVersion 0 and country US.
        AdConfigRequest request = new AdConfigRequest();
        request.setPkg_name("com.example.unknown");
        CloudRequestUtils.queryAdConfig(request, into(reply));
        waitFor(() -> reply.get() != null);
        assertEquals("failed 404", reply.get());
        JsonObject sent = CloudStandInServer.lastRequest("/api/adconfig/queryAdConfig");
        assertEquals("com.example.unknown", sent.get("pkg_name").getAsString());
        assertEquals(0, sent.getAsJsonObject("commonP").get("isGoogleVersion").getAsInt());
        assertEquals("US", sent.getAsJsonObject("commonP").get("country").getAsString());

        reply.set(null);
        CloudRequestUtils.queryBannerConfig("com.landalia.pluginmain", into(reply));
        waitFor(() -> reply.get() != null);
        assertTrue(reply.get(), reply.get().contains("新功能上线"));
        // The argument picks the separator: true starts a new query with "?", and false appends
        // with "&" to a URL that already has one.
        assertEquals("?isGoogleVersion=0&country=US&language=en", CloudRequestHelper.buildGetCommP(true));
        assertEquals("&isGoogleVersion=0&country=US&language=en", CloudRequestHelper.buildGetCommP(false));
    }

    @Test
    public void downloadSavesTheFileAndReusesAnExistingOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File saved = new File(dir, "a.png");
        // Success is code 0 with the absolute path of the saved file, whose bytes must equal the
        // source file.
        assertEquals("0:" + saved.getAbsolutePath(), download("http://img.example/banner/placeholder.png", dir, "a.png"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/img.example/banner/placeholder.png").toPath()),
                Files.readAllBytes(saved.toPath()));

        // The existing file answers at once, without a request.
        AtomicReference<String> reply = new AtomicReference<>();
        // Because a.png already exists, success comes back before the call returns (there is no
        // wait here) and the URL is ignored, so even an address that would 404 succeeds.
        CloudRequestUtils.downloadImageUrlByOKhttp("http://img.example/none.png", dir.getPath(), "a.png", into(reply));
        assertEquals("0:" + saved, reply.get());
    }

    /** Answers one request on a loopback port (not proxied) with the given raw reply, then closes. */
    private static String serveOnce(String reply) throws Exception {
        // Port 0 asks for any free port. The backlog of one and the loopback address are enough
        // for the single connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Try-with-resources closes the client and the server socket once the reply is
            // written. One read of up to 4096 bytes takes the request before answering.
            try (ServerSocket s = server; Socket client = s.accept()) {
                client.getInputStream().read(new byte[4096]);
                // ISO_8859_1 maps each character to one byte, so the raw reply is sent unchanged.
                client.getOutputStream().write(reply.getBytes(StandardCharsets.ISO_8859_1));
            } catch (Exception ignored) {
                // the test fails on the reply it waits for
            }
        }).start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getLocalPort() + "/img.png";
    }

    @Test
    public void downloadFailsOnAnErrorStatusOrCutBodyAndKeepsNoFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // An error status gives "failed 404" and leaves no file behind.
        assertEquals("failed 404", download("http://img.example/none.png", dir, "b.png"));
        assertFalse(new File(dir, "b.png").exists());

        // The header promises 100 bytes but only 10 arrive before the socket closes. That gives
        // code -1, and no partial c.png is kept.
        String cut = serveOnce("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: 100\r\n\r\n0123456789");
        assertEquals("failed -1", download(cut, dir, "c.png"));
        assertFalse(new File(dir, "c.png").exists());

        // Without a Content-Type the download still succeeds and saves the four body bytes as they
        // are.
        String untyped = serveOnce("HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\nabcd");
        assertEquals("0:" + new File(dir, "d.png").getAbsolutePath(), download(untyped, dir, "d.png"));
        assertEquals("abcd", new String(Files.readAllBytes(new File(dir, "d.png").toPath()), StandardCharsets.US_ASCII));
    }
}
