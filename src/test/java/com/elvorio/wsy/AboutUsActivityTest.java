/*
 * Robolectric tests of AboutUsActivity against a local HttpServer from StandInBackend.start. That
 * server answers the about-us request from a JSON data file and serves files from stubs/resources
 * on port 80. Each test starts the page through startAndWait, which requires the waiting box to be
 * shown right after create and hidden once the answer has been handled. The tests cover the title,
 * version and list for a good answer, the toasts for network and server errors, and which page
 * each entry opens.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInBackend;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Served under /YAChatManage/resources/; myQRActivityTest reuses it.
     */
    static final File RESOURCES = new File("stubs/resources");

    // Runs the main looper until done holds, for a few seconds at most.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 100 rounds of 50 ms, about five seconds. The answer is posted to
        // the main looper, which only runs it when idle() is called here. When done never holds,
        // the method returns without failing, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static AboutUsActivity startAndWait() throws InterruptedException {
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).create();
        AboutUsActivity activity = controller.get();
        View waitingBox = activity.findViewById(R.id.section_progress);
        // Checked before start(), so the page must show the box already in onCreate while the
        // request is pending.
        assertEquals(View.VISIBLE, waitingBox.getVisibility());
        controller.start().resume().visible();
        waitFor(() -> waitingBox.getVisibility() == View.GONE);
        assertEquals(View.GONE, waitingBox.getVisibility());
        return activity;
    }

    @Test
    public void showsTitleVersionAndTheBackendsEntries() throws Exception {
        HttpServer server = StandInBackend.start(new File("stubs/aboutus.json"), RESOURCES);
        try {
            AboutUsActivity activity = startAndWait();
            assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("2.10.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());

            ListView list = activity.findViewById(R.id.detail_us_lv);
            // Idles once more so any pending layout of the rows runs before they are counted.
            shadowOf(Looper.getMainLooper()).idle();
            String[] titles = {"公司简介", "联系我们", "用户协议"};
            assertEquals(titles.length, list.getChildCount());
            for (int i = 0; i < titles.length; i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.name_aboutusdetail_tv);
                assertEquals(titles[i], name.getText().toString());
            }

            activity.findViewById(R.id.btnBack).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableBackendGivesNetworkError() throws Exception {
        // No server is started, so the request to port 80 fails and the page is expected to show
        // its network-failure toast.
        startAndWait();
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    // A result other than "1" shows the server's msg; an entry without toUrl is unreadable content.
    @Test
    public void errorAnswersAreToasted() throws Exception {
        // In the first case the data has no entry for platform 41, so the server answers with an
        // error status and its msg, and that msg is toasted. In the second case the entry lacks
        // toUrl, so reading it fails and the parse-error toast is expected. Each case writes its
        // own temporary data file and runs its own server, which is stopped before the next case
        // binds the same port.
        String[][] cases = {{"{\"7\":[]}", "平台 41 不存在"}, {"{\"41\":[{\"title\":\"x\"}]}", "数据解析错误"}};
        for (String[] c : cases) {
            File data = File.createTempFile("aboutus", ".json");
            data.deleteOnExit();
            Files.write(data.toPath(), c[0].getBytes());
            HttpServer server = StandInBackend.start(data, RESOURCES);
            try {
                startAndWait();
                assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            } finally {
                server.stop(0);
            }
        }
    }

    // A mall link opens the tab page, any other the plain web page; each loads the link.
    @Test
    public void tappingAnEntryOpensItsPage() throws Exception {
        HttpServer server = StandInBackend.start(new File("stubs/aboutus.json"), RESOURCES);
        try {
            AboutUsActivity activity = startAndWait();
            ListView list = activity.findViewById(R.id.detail_us_lv);
            // Entry 0 of stubs/aboutus.json is expected to be a mall link, which opens
            // WebviewTabPageActivity; entry 1 is a link elsewhere, which opens webviewActivity.
            Class<?>[] pages = {WebviewTabPageActivity.class, webviewActivity.class};
            String[] urls = {"https://web.mall-host.example/weixinpl/mshop/about_us.php",
                    "https://help.other-host.example/contact.html"};
            for (int i = 0; i < pages.length; i++) {
                shadowOf(list).performItemClick(i);
                // getNextStartedActivity removes the Intent it returns, so each round sees only
                // the Intent from its own click.
                Intent it = shadowOf(activity).getNextStartedActivity();
                assertEquals(pages[i].getName(), it.getComponent().getClassName());
                assertEquals(urls[i], it.getStringExtra(GlobalConst.WEB_LOAD_URL));

                // The same Intent then starts the chosen page itself; asSubclass is needed because
                // the array holds Class<?>.
                webviewActivity page = Robolectric.buildActivity(pages[i].asSubclass(webviewActivity.class), it).setup().get();
                assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
                page.findViewById(R.id.btnBack).performClick();
                assertTrue(page.isFinishing());
            }
        } finally {
            server.stop(0);
        }
    }
}
