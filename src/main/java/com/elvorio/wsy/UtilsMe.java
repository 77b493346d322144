/*
 * Builds server image and QR URLs and keeps per-install settings for the app. Every setting is a
 * key in the private "preference_wsy" SharedPreferences file, written with commit() and read back
 * with a fixed default. A getter therefore returns its default until the matching setter has run:
 * 0 for screen sizes, badges and admin indexes, "{}" for the tab, gonggao and block-menu JSON, ""
 * for app data and the home page URL, and "zh" for language. The URL builders prepend the
 * resources or clientAPI base only to relative paths. isBlockUrl and getGonggaoImgUrl combine
 * stored values, so they depend on the matching setters having run first.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.MyUtil;

public class UtilsMe {
    /**
     * Creates the cache and temp directories if they are absent. mkdir() makes only the last path
     * level and its result is ignored, so a missing parent leaves the directory uncreated without
     * any error.
     */
    public static void initStorage() {
        File fdir_cache = new File(GlobalConst.CACHE_DIR);
        if (!fdir_cache.exists()) {
            fdir_cache.mkdir();
        }

        fdir_cache = new File(GlobalConst.DIR_TEMP);
        if (!fdir_cache.exists()) {
            fdir_cache.mkdir();
        }
    }

    /**
     * commit() writes synchronously and its boolean result is ignored, so a failed write goes
     * unnoticed; the same holds for every setter here.
     */
    public static void setScreenW(Context context, int nW) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    /**
     * Returns 0 when no width was stored. Passing that 0 to getImgCrop(String, int, int) makes it
     * return the URL uncropped.
     */
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Type 0 maps to label_nv and 1 to label_nan; any other value gives an empty string rather
     * than a label.
     */
    public static String getSex(Context context, int nType) {
        return nType == 0 ? context.getResources().getString(R.string.label_nv) : nType == 1 ? context.getResources().getString(R.string.label_nan) : "";
    }

    /**
     * Types 0 and anything outside 0 to 2 both map to label_baomi, so unknown values fall back to
     * that label.
     */
    public static String getMarryState(Context context, int nType) {
        return nType == 0 ? context.getResources().getString(R.string.label_baomi) :
                nType == 1 ? context.getResources().getString(R.string.label_danshen) :
                        nType == 2 ? context.getResources().getString(R.string.label_yihun) :
                                context.getResources().getString(R.string.label_baomi);
    }

    /**
     * Adds or removes a user index in a JSON array of longs stored as a string. If parsing, the
     * cast to JSONArray or the write throws, the stack trace is printed and the stored list stays
     * as it was.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if (bAdd) {
                // Adding is idempotent: the method returns before writing when the index is
                // already present, so the list never holds duplicates through this path.
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        return;
                    }
                }

                jArrUser.add(m_lIdx);
            } else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // remove(int) removes by position, and the break stops after the first
                        // match; because adds never duplicate, one removal is enough.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the index is in the list kept by setMiantimoshiYonghu. A corrupt or
     * non-array stored value is caught and reported as false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
        boolean bRet = false;

        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for (int i = 0; i < jArrUser.size(); i++) {
                if (m_lIdx == jArrUser.getLongValue(i)) {
                    bRet = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bRet;
    }

    public static String getImgUrl(String strFile) {
        if ((strFile.indexOf("http://") >= 0) || strFile.indexOf("https://") >= 0) {
            return strFile;
        }

        // A relative path is appended to the resources base with no separator added, so
        // "uploads/a.png" becomes the base followed directly by that path.
        return String.format("%s%s", "http://server.example:80/YAChatManage/resources/", strFile);
    }

    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        // A zero width or height disables cropping and returns the input unchanged.
        if (nW == 0 || nH == 0) {
            return strImgUrl;
        }

        // The image URL is inserted into the query as given. For example, a 300 by 200 crop of u
        // gives the getCropImage endpoint with "?url=u&w=300&h=200".
        return String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
    }

    /**
     * Maps a GlobalConst IMG_ size constant to a square crop of 50, 80, 100, 150 or 200 pixels.
     * Any other type returns the URL unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        } else if (nType == GlobalConst.IMG_150) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        } else if (nType == GlobalConst.IMG_200) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        } else if (nType == GlobalConst.IMG_50) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        } else if (nType == GlobalConst.IMG_80) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        }

        return strImgUrl;
    }

    public static boolean isLogin(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix joined to the user id, so each user has a separate count; user 7 reads
     * "pingtai_msg_count7".
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }

    /**
     * Returns the user's photo.png URL. With bRefresh set, a ts query parameter from
     * MyUtil.getTodayTimestamp is appended so the URL differs from the plain one; the admin,
     * raw-photo, action-banner and group builders below follow the same pattern.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String s = "";
        if (!bRefresh) {
            s = String.format("%suploads/user/%s/photo.png", "http://server.example:80/YAChatManage/resources/" ,"" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();

            s = String.format("%suploads/user/%s/photo.png?ts=%s", "http://server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }

        return s;
    }

    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String s = "";
        if (!bRefresh) {
            s = String.format("%suploads/manager/%s/portrait.jpg", "http://server.example:80/YAChatManage/resources/" ,"" + lAdminIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();

            s = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://server.example:80/YAChatManage/resources/", "" + lAdminIdx, "" + timestamp);
        }

        return s;
    }

    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String s = "";
        if (!bRefresh) {
            s = String.format("%suploads/user/%s/photo_raw.png", "http://server.example:80/YAChatManage/resources/" ,"" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();

            s = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }

        return s;
    }

    /**
     * Absolute URLs pass through unchanged. A bare filename goes under that user's portrait
     * folder, so user 5 with "b.jpg" gives "uploads/user/5/portrait/b.jpg" under the resources
     * base.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if ((strFilename.indexOf("http://") >= 0) || strFilename.indexOf("https://") >= 0) {
            return strFilename;
        }

        return String.format("%suploads/user/%s/portrait/%s", "http://server.example:80/YAChatManage/resources/" ,"" + lUserIdx, strFilename);
    }

    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        // Resolves the banner URL first and then wraps it in a fixed 750 by 410 crop request.
        String s = getUserBannerURL(lUserIdx, strFilename);
        return getImgCrop(s, 750, 410);
    }

    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String s = "";
        if (!bRefresh) {
            s = String.format("%suploads/user/%s/photo_action.png", "http://server.example:80/YAChatManage/resources/" ,"" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();

            s = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }

        return s;
    }

    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String s = "";
        if (!bRefresh) {
            // nType becomes part of the folder name, so type 2 with group 15 gives
            // "uploads/group2/group15.png".
            s = String.format("%suploads/group%d/group%s.png", "http://server.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();

            s = String.format("%suploads/group%d/group%s.png?ts=%s", "http://server.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + timestamp);
        }

        return s;
    }

    /**
     * myQRActivity builds the same URL inline with kind 0 instead of calling this method.
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
            "http://server.example:80/YAChatManage/clientAPI/", "41", nKind, "" + lIdx);
    }

    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0L);
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0L);
    }

    public static void setTabInfoJObj(Context context, String strInfo) {
        // A null value is ignored rather than stored, so the previously saved tab info is kept.
        if (strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info" , strInfo);
            editor.commit();
        }
    }

    public static String getTabInfoJObj(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info" ,"{}");
    }

    /**
     * getGonggaoImgUrl parses the stored value as a JSON object holding "filePath", even though
     * the default read back is "{}".
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info" , strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info" ,"{}");
    }

    /**
     * Returns "" when no gonggao info is stored. Any failure, including a parse error or a missing
     * "filePath" that reaches getImgUrl as null, is swallowed and also gives "".
     */
    public static String getGonggaoImgUrl(Context context) {
        String s = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if (strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
                s = "";
            } else {
                JSONObject jObj = JSONObject.parseObject(strJsonInfo);
                s = getImgUrl(jObj.getString("filePath"));
            }
        } catch (Exception e) {
        }

        return s;
    }

    public static String getGonggaoFilePath(boolean bLoading) {
        // The file name is joined straight to DIR_TEMP, so the path is correct only if DIR_TEMP
        // ends with a separator.
        return bLoading ? String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg") : String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info" , strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info" ,"{}");
    }

    public static void setAppData(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info" , strInfo);
        editor.commit();
    }

    public static String getAppData(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("appdata_json_info" ,"");
    }

    /**
     * True when a part of the block menu (split on ";") is in the home page URL.
     * An exception while reading or splitting is printed and reported as false.
     */
    public static boolean isBlockUrl(Context context) {
        try {
            String strBlockMenu = UtilsMe.getBlockMenu(context);
            // When nothing is stored, the default "{}" is the only part, and it matches only a
            // home URL containing "{}". For example, "pay; shop" against a URL containing
            // "/shop/1" matches on the trimmed "shop".
            String[] lstBlockMenu = strBlockMenu.split(";");
            String strSouyePageUrl = UtilsMe.getSouyePageUrl(context);
            for (int i = 0; i < lstBlockMenu.length; i++) {
                // Blank parts, such as those from a trailing ";", are skipped because every URL
                // contains the empty string and would always count as blocked.
                if (!lstBlockMenu[i].trim().isEmpty() && strSouyePageUrl.contains(lstBlockMenu[i].trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt" , nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt" ,0);
    }

    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt" , nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt" ,0);
    }

    public static void setFaxianBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt" , nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt" ,0);
    }

    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language" , strInfo);
        editor.commit();
    }

    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        // Defaults to "zh" when no language has been saved.
        return _pref.getString("_app_language" ,"zh");
    }

    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url" , strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("souye_page_url" ,"");
    }

}
