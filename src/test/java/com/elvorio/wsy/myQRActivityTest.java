/*
 * Robolectric tests of myQRActivity with the local server running, so the portrait and QR images
 * can be fetched. signIn puts a user into myglobal.user before the page is built, and the page
 * shows that user's name and WeChat id. One test checks the whole page and the square size of the
 * QR views. The other checks that a blank WeChat id hides the WeChat row and leaves its QR view
 * empty.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.StandInBackend;
import com.elvorio.wsy.items.UserItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class myQRActivityTest {
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // The portrait address set in signIn points into the same resources folder that
        // AboutUsActivityTest uses.
        server = StandInBackend.start(new File("stubs/aboutus.json"), AboutUsActivityTest.RESOURCES);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    static void signIn(String weixin) {
        myglobal.user = new UserItem();
        myglobal.user.userIdx = 7;
        myglobal.user.userName = "小明";
        myglobal.user.weixin = weixin;
        myglobal.user.weixinQR = "http://app.mall.example:80/YAChatManage/resources/uploads/user/7/photo.png";
    }

    @Test
    public void showsNamePortraitAndBothQrCodes() throws Exception {
        signIn("xiaoming");
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView qr1 = activity.findViewById(R.id.ivQR1);
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        // The three images load asynchronously through ImageLoader, so the looper runs until every
        // drawable is set or the wait gives up.
        AboutUsActivityTest.waitFor(() -> photo.getDrawable() != null && qr1.getDrawable() != null && qr2.getDrawable() != null);

        assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("小明", activity.tvName.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNotNull(photo.getDrawable());
        assertNotNull(qr1.getDrawable());
        assertNotNull(qr2.getDrawable());

        float density = activity.getResources().getDisplayMetrics().density;
        // Each QR view must be square, with a side of half the screen width after 40 dp are taken
        // off. At 320 px wide and density 1 that is (320 - 40) / 2 = 140 px.
        int width = (activity.getResources().getDisplayMetrics().widthPixels - Math.round(40 * density)) / 2;
        for (ImageView qr : new ImageView[] {qr1, qr2}) {
            assertEquals(width, qr.getLayoutParams().width);
            assertEquals(width, qr.getLayoutParams().height);
        }

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutWeixinHasNoWeixinRow() throws Exception {
        // A single space must count as no WeChat id, so the page has to trim the id before testing
        // it.
        signIn(" ");
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        AboutUsActivityTest.waitFor(() -> qr2.getDrawable() != null);

        assertNotNull(qr2.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        // No image may be loaded into ivQR1 while the WeChat row is hidden.
        assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
    }
}
