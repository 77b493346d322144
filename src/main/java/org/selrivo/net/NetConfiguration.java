/*
 * Builds server addresses for avatars, images, media, video thumbnails and API calls by joining
 * relative paths onto fixed base strings. It also holds result codes, message codes and debug
 * settings. Every builder is a static string concatenation, and none of them keeps state.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration {
	/**
	 * Results are coded as 0 for success, 1 for a server error and 2 for a content error.
	 */
	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	// 执行Handle
	public static final int PasteRefresh = 500; // 刷新聊天界面
	public static final int ShowActionMenu = 501; // 在聊天界面，显示消息菜单
	public static final int CloseChatWindow = 502; // 关闭聊天窗口

	// 上传文件
	public static final int UploadChatVideo = 14;
	// 视频上传状态
	public static final int UploadChatVideoStart = 600; // 开始上传文件
	public static final int UploadChatVideoProgress = 601; // 更新上传文件进度
	public static final int UploadChatVideoCancel = 602; // 取消上传文件

	/**
	 * This field is not final, so other code can overwrite it at runtime. It starts at 0.
	 */
	public static int VERSION_VALUE = 0;// 服务器版本号
	public static final String EMOJI_PATH = "images/large/";
	public static final String VERSION_NAME = "version";
	public static final String YA_SIGN = "ya_sign";
	public static final String YA_LOCK_KEY = "ya_lock_key";

	public static final String server_url = "http://app.mall.example:80/";
	public static final String server_api_url = "http://app.mall.example:80/YAChatManage/clientAPI/";
	public static final String server_base_url = "http://app.mall.example:80/YAChatManage/";
	public static final String server_api_baseurl = "http://app.mall.example:80/YAChatManage/clientAPI/";
	public static final String server_resource = "http://app.mall.example:80/YAChatManage/resources/";
	public static final String server_resource_url = "http://app.mall.example:80/YAChatManage/resources/";
	public static final String link_url = "https://ht.mall.example/weixinpl/mshop/";
	public static  final String redirect_url = "https://ht.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url="; 

	// 用户或群组头像地址，refresh为true时附加当天时间戳
	public static String getPortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		// The width and height arguments are not used. When refresh is false, the address still
		// ends in "?ts=" with an empty value.
		long timestamp = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			return server_resource_url + "uploads/user/" + targetIdx
					+ "/photo.png?ts=" + (refresh ? String.valueOf(timestamp) : "");
		}
		// Group avatars are bucketed by the id modulo 1000. For example, id 12345 gives
		// "uploads/group345/group12345.png".
		return server_resource_url + "uploads/group" + (targetIdx % 1000L)
				+ "/group" + targetIdx + ".png?ts="
				+ (refresh ? String.valueOf(timestamp) : "");
	}

	// 资源图片地址
	public static String getImageURL(String url) {
		return server_resource_url + url;
	}

	// 原图相对路径（文件名加_raw）
	public static String getRawImagePath(String url) {
		if (url != null && !url.trim().equals("")) {
			int index = url.lastIndexOf(".");
			// If there is no dot (index -1) or the dot is the first character (index 0), the
			// method returns an empty string.
			if (index < 1) {
				return "";
			}
			// The "_raw" suffix goes before the last dot, so "a/pic.png" becomes "a/pic_raw.png".
			return url.substring(0, index) + "_raw"
					+ url.substring(index);

		}
		return "";
	}

	// 宽高都为0时加载原图
	public static String getPhotoURL(String url, int width, int height) {
		String newURL = "";
		// If getRawImagePath returns an empty string, the result is just the resource base.
		if (width == 0 && height == 0) {
			newURL = server_resource_url
					+ getRawImagePath(url);
		} else {
			newURL = server_resource_url + url;
		}
		return newURL;
	}

	public static String getMediaURL(String url) {
		return server_resource_url + url;
	}

	public static String getVideoThumbnailURL(String url, int width, int height){
		if (url != null && !url.trim().equals("")) {
			int index = url.lastIndexOf(".");
			if (index < 1) {
				return "";
			}
			// The last extension is swapped for ".jpg", so "v/clip.mp4" gives the resource base
			// plus "v/clip.jpg". Width and height are not used.
			return server_resource_url
					+ url.substring(0, index) + ".jpg";
		}
		return "";
	}
	public static String getLocalVideoThumbnail(String url){
		if (url != null && !url.trim().equals("")) {
			int index = url.lastIndexOf(".");
			if (index < 1) {
				return "";
			}
			// This follows the same rule as getVideoThumbnailURL but does not add the server
			// prefix.
			return  url.substring(0, index) + ".jpg";

		}
		return "";
	}

	public static String getAbsoluteUrl(int serverURLType, String url) {
		String full_url = "";
		// Only type 1 produces an API address. Any other type returns an empty string.
		if (serverURLType == 1) {
			full_url = server_api_url + url;
		}
		return full_url;
	}

	// 用户或群组大头像地址，refresh为true时附加当天时间戳
	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		long timestamp = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			// The user branch points to "photo_raw.png", while the group branch is the same as in
			// getPortraitURL.
			return server_resource_url + "uploads/user/" + targetIdx
					+ "/photo_raw.png?ts=" + (refresh ? String.valueOf(timestamp) : "");
		}
		return server_resource_url + "uploads/group" + (targetIdx % 1000L)
				+ "/group" + targetIdx + ".png?ts="
				+ (refresh ? String.valueOf(timestamp) : "");
	}

	public static final long TIMEOUT = 20 * 1000;// 20 * 1000
	// 调试使用
	public static boolean DEBUGLOG = true; // true打印 false屏蔽

}
