/*
 * Retrofit interface for the about-us list, which passes platformId as a query parameter and
 * returns the raw body for the caller to parse.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** 接口定义，地址相对于 NetConfiguration.server_api_baseurl */
public class CallUtils {
	// 关于我们列表
	public interface getAboutUs {
		@GET("getAboutUs")
		Call<ResponseBody> getCall(@Query("platformId") String platformId);
	}
}
