/*
 * Builds Retrofit services and runs their calls asynchronously, turning each outcome into one
 * Handler message. A service from createApi yields a Call, which goes to Request together with a
 * caller-chosen type. The handler then receives a Bundle holding that type, a state and, on
 * success, the body text. Every failure is reported as NET_RESULT_ERROR_SERVER with null content,
 * whether it is a non-2xx status, a failed body read or a transport error.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {
	public static <T> T createApi(Context context, Class<T> service) {
		// Each call builds a new client and Retrofit instance, and both timeouts are
		// NetConfiguration.TIMEOUT in milliseconds.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.build();
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(NetConfiguration.server_api_baseurl)
				.client(client)
				.build();
		return retrofit.create(service);
	}

	// 异步请求，结果以一条消息交给 handler：data 中有 type、state，成功时 content 为返回内容
	public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (!response.isSuccessful()) {
					send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
					return;
				}
				try {
					send(handler, type, NetConfiguration.NET_RESULT_OK, response.body().string());
				} catch (IOException e) {
					send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
			}
		});
	}

	private static void send(Handler handler, int type, int state, String content) {
		// obtainMessage binds the message to this handler, so sendMessage delivers it on the
		// handler's thread instead of on OkHttp's callback thread.
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("type", type);
		data.putInt("state", state);
		data.putString("content", content);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
