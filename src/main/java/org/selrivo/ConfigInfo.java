/*
 * Constants used across the app: display name, platform id, shop redirect and link bases, and the
 * app server address. Nothing here is computed.
 */
package org.selrivo;

public final class ConfigInfo {
	public final static String APP_NAME = "名购商城";
	public final static String platformId = "41"; 
	  public final static String redirect_url = "https://ht.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url="; 
	 public final static String link_url = "https://ht.mall.example/weixinpl/mshop/";



	public final static String SERVER_ADDR = "http://app.mall.example:80/";
	public final static String YYB_CHANNELID = "";

}
