/*
 * Robolectric tests of UtilsMe's stored settings and URL builders. Settings go through the
 * application context into the preferences file named GlobalConst.PREFERENCE_NAME. Each test
 * starts with empty preferences, which the defaults test relies on. The URL tests pin the exact
 * strings built from the server.example base, with date-based ts values checked against local
 * midnight computed separately. The last test checks that initStorage creates the cache and temp
 * folders inside an existing root.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
    /**
     * Prefixes that every expected resource URL and crop URL starts with.
     */
    private static final String RES = "http://server.example:80/YAChatManage/resources/";
    private static final String CROP = "http://server.example:80/YAChatManage/clientAPI/getCropImage";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Local midnight today in epoch milliseconds, computed with java.time so that the ts values
     * UtilsMe appends are checked against an independent calculation.
     */
    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // Each setter's value comes back from its getter, and is kept in "preference_wsy".
    @Test
    public void settingsAreKeptInThePreferenceFile() {
        UtilsMe.setScreenW(context, 1080);
        UtilsMe.setScreenH(context, 1920);
        UtilsMe.setIsLogin(context, true);
        // The message count and content take a user id, 42 here, and must be read back with the
        // same id.
        UtilsMe.setPinTaiMsgCount(context, 42, 3);
        UtilsMe.setPinTaiMsgContent(context, 42, "hello");
        UtilsMe.setPingtaiAdminIdx(context, 9);
        UtilsMe.setPingtaiOldAdminIdx(context, 8);
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"a.png\"}");
        UtilsMe.setBlockMenu(context, "a;b");
        UtilsMe.setAppData(context, "{\"d\":2}");
        UtilsMe.setXinpengyouBadge(context, 1);
        UtilsMe.setPengyouquanBadge(context, 2);
        UtilsMe.setFaxianBadge(context, 4);
        UtilsMe.setLanguage(context, "en");
        UtilsMe.setSouyePageUrl(context, "http://home.example/");

        assertEquals(1080, UtilsMe.getScreenW(context));
        assertEquals(1920, UtilsMe.getScreenH(context));
        assertTrue(UtilsMe.isLogin(context));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 42));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 42));
        assertEquals(9, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(8, UtilsMe.getPingtaiOldAdminIdx(context));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{\"filePath\":\"a.png\"}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("a;b", UtilsMe.getBlockMenu(context));
        assertEquals("{\"d\":2}", UtilsMe.getAppData(context));
        assertEquals(1, UtilsMe.getXinpengyouBadge(context));
        assertEquals(2, UtilsMe.getPengyouquanBadge(context));
        assertEquals(4, UtilsMe.getFaxianBadge(context));
        assertEquals("en", UtilsMe.getLanguage(context));
        assertEquals("http://home.example/", UtilsMe.getSouyePageUrl(context));

        // Two values are read straight from the file to pin their key names, so renaming a key
        // fails the test.
        SharedPreferences pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        assertEquals(1080, pref.getInt("my_screen_w_", 0));
        assertEquals("en", pref.getString("_app_language", null));
    }

    @Test
    public void settingsHaveTheirDefaultsWhenNothingIsStored() {
        // An absent key gives 0 for numbers, false for login, "{}" for the tab, notice and
        // block-menu strings, "" for app data, message content and home URL, and "zh" for
        // language.
        assertEquals(0, UtilsMe.getScreenW(context));
        assertEquals(0, UtilsMe.getScreenH(context));
        assertFalse(UtilsMe.isLogin(context));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 42));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 42));
        assertEquals(0, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(context));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("{}", UtilsMe.getBlockMenu(context));
        assertEquals("", UtilsMe.getAppData(context));
        assertEquals(0, UtilsMe.getFaxianBadge(context));
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals("", UtilsMe.getSouyePageUrl(context));
    }

    @Test
    public void messageCountsAreKeptPerUserAndNullTabInfoIsIgnored() {
        // Values stored for user 1 must leave user 2 at its defaults.
        UtilsMe.setPinTaiMsgCount(context, 1, 5);
        UtilsMe.setPinTaiMsgContent(context, 1, "one");
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 2));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 2));

        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        // A null tab-info string must leave the earlier value in place instead of clearing it.
        UtilsMe.setTabInfoJObj(context, null);
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
    }

    // The home page is blocked only when a part of the menu is in its URL; the default or an empty menu blocks nothing.
    @Test
    public void isBlockUrlMatchesTheHomePageAgainstTheMenu() {
        UtilsMe.setSouyePageUrl(context, "http://b.example/home");
        assertFalse(UtilsMe.isBlockUrl(context));
        UtilsMe.setBlockMenu(context, "");
        assertFalse(UtilsMe.isBlockUrl(context));
        UtilsMe.setBlockMenu(context, "http://a.example/; http://b.example/");
        assertTrue(UtilsMe.isBlockUrl(context));
    }

    @Test
    public void miantiUserListAddsOnceAndRemoves() {
        // Adding 7 twice must keep a single copy, and 3000000000 exceeds the int range, so ids are
        // kept as longs.
        UtilsMe.setMiantimoshiYonghu(context, 7L, true);
        UtilsMe.setMiantimoshiYonghu(context, 7L, true);
        UtilsMe.setMiantimoshiYonghu(context, 3000000000L, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 7L));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 3000000000L));
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 8L));

        // Removing 8, which was never added, changes nothing. Removing 7 leaves only 3000000000,
        // stored as the JSON array text "[3000000000]".
        UtilsMe.setMiantimoshiYonghu(context, 8L, false);
        UtilsMe.setMiantimoshiYonghu(context, 7L, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7L));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 3000000000L));
        assertEquals("[3000000000]", context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString("_miantiimoshi_user_list", null));
    }

    @Test
    public void miantiLookupOfUnreadableListIsFalse() {
        // commit writes at once, so the unreadable value is in place before the lookup, which must
        // answer false rather than throw.
        context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString("_miantiimoshi_user_list", "not json").commit();
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7L));
    }

    @Test
    public void sexAndMarryStateLabels() {
        // Sex 0 and 1 have labels and any other value gives "". Marry state 1 and 2 have labels,
        // while 0 and out-of-range values such as -1 give the undisclosed label.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 0));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, -1));
    }

    @Test
    public void imageUrls() {
        long ts = today();
        // A relative path gets the resources prefix, and a path that already starts with a scheme
        // is returned unchanged.
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
        // Crop URLs pass image, width and height as query parameters, and IMG_100 must give a 100
        // by 100 crop.
        assertEquals(CROP + "?url=a.png&w=750&h=410", UtilsMe.getImgCrop("a.png", 750, 410));
        assertEquals(CROP + "?url=a.png&w=100&h=100", UtilsMe.getImgCrop("a.png", GlobalConst.IMG_100));
        // Passing true appends ?ts= with local midnight, so the URL stays the same within a day
        // and changes at the next midnight.
        assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, UtilsMe.getUserImg(7, true));
        assertEquals(RES + "uploads/manager/5/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(5, true));
        assertEquals(RES + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
        assertEquals(RES + "uploads/user/7/portrait/b.jpg", UtilsMe.getUserBannerURL(7, "b.jpg"));
        // The full banner URL is nested unencoded as the url parameter, with the fixed size 750 by
        // 410.
        assertEquals(CROP + "?url=" + RES + "uploads/user/7/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.jpg"));
        assertEquals(RES + "uploads/user/7/photo_action.png?ts=" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
        // The second argument names the folder and the first names the file: (7, 2) gives
        // group2/group7.png.
        assertEquals(RES + "uploads/group2/group7.png", UtilsMe.getGroupImg(7, 2, false));
        // platformId=41 comes from UtilsMe itself, and the arguments supply only kind and idx.
        assertEquals("http://server.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=7",
                UtilsMe.getQrcodeUrl(0, 7));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
    }

    @Test
    public void cropsAreSkippedForZeroSizesAndOtherTypes() {
        // A zero width or height, or a type such as IMG_RAW, returns the path uncropped, and an
        // absolute banner name is returned as given.
        assertEquals("a.png", UtilsMe.getImgCrop("a.png", 0, 410));
        assertEquals("a.png", UtilsMe.getImgCrop("a.png", 750, 0));
        assertEquals("a.png", UtilsMe.getImgCrop("a.png", GlobalConst.IMG_RAW));
        assertEquals("http://x.example/b.jpg", UtilsMe.getUserBannerURL(7, "http://x.example/b.jpg"));
    }

    @Test
    public void gonggaoImageUrlComesFromStoredInfo() {
        // The default "{}" has no filePath, so the URL is "". A stored filePath gets the resources
        // prefix, and info holding other keys gives "" again.
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"g/1.jpg\"}");
        assertEquals(RES + "g/1.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"other\":1}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
    }

    @Test
    public void initStorageMakesCacheThenTempFolder() {
        // The test creates the root first, because only the cache and temp folders inside it are
        // expected from initStorage.
        new File(GlobalConst.ROOT_DIR).mkdirs();
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }
}
