/*
 * Runs HttpRequest and SourceCallback against a local HTTP server and reads the outcome from the
 * dialog title or a toast. The hits counter shows whether a request reached the network or was
 * answered from CacheStore. The tests cover fresh, cached, permanent, expired, failed and
 * unparsable responses.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SourceCallbackTest {
    /**
     * 172,800,000 ms, passed as cacheTime.
     */
    private static final long TWO_DAYS = 2 * 24 * 3600 * 1000L;
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void serveLines() throws Exception {
        // Port 0 lets the system choose a free loopback port, which request reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/lines", "{\"urls\":[{\"url\":\"http://example.invalid/x.json\",\"name\":\"X\"},"
                + "{\"url\":\"http://example.invalid/y.json\",\"name\":\"Y\"}]}");
        serve("/bad", "not a line list");
        server.start();
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Requests the path as the app does and returns the dialog's title, or the toast. */
    private String request(String path, long cacheTime) throws Exception {
        String url = "http://localhost:" + server.getAddress().getPort() + path;
        // The path doubles as the cache key, so each path has its own cache record.
        HttpRequest<String> request = new HttpRequest<>(url, path, cacheTime);
        SourceSelector selector = new SourceSelector(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ShadowToast.reset();
        request.execute(new SourceCallback(selector, () -> VoidResult.INSTANCE, request));
        // Polls up to 500 times, 20 ms apart, for about ten seconds in all, idling the main looper
        // so that callbacks posted from the request thread run.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (selector.getDialog().isShowing()) {
                return ((TextView) selector.getDialog().findViewById(androidx.media.R.id.title)).getText().toString();
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                return ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("neither dialog nor toast");
    }

    @Test
    public void linesFromNetworkThenFromCache() throws Exception {
        assertEquals("选择线路\n当前使用接口数据", request("/lines", TWO_DAYS));
        // This second request is served from the cache. The title gives the time left, two days
        // minus the moments elapsed, shown as 1 day 23 hours, and hits stays at 1.
        assertEquals("选择线路\n线路缓存将于1天23小时后更新", request("/lines", TWO_DAYS));
        assertEquals(1, hits.get());
    }

    @Test
    public void foreverCacheKeepsAndExpiredCacheRefetches() throws Exception {
        request("/lines", -1);
        assertEquals("选择线路\n线路缓存永久生效", request("/lines", -1));
        // Stored two days and 1 ms ago, so expire time plus TWO_DAYS is 1 ms before now. The next
        // request therefore refetches, and hits reaches 2.
        CacheStore.Holder.INSTANCE.put("/lines", new CacheRecord(System.currentTimeMillis() - TWO_DAYS - 1, "{}"));
        assertEquals("选择线路\n当前使用接口数据", request("/lines", TWO_DAYS));
        assertEquals(2, hits.get());
    }

    @Test
    public void failedRequestAndInvalidBodyToast() throws Exception {
        // No context serves /missing, so the server answers 404, fetch throws and onError shows a
        // toast. /bad returns 200, but its body is not a line list.
        assertTrue(request("/missing", TWO_DAYS).startsWith("接口请求失败"));
        assertTrue(request("/bad", TWO_DAYS).startsWith("接口无效，请更换接口"));
    }
}
