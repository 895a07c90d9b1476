package com.kn.jldl_app.common.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * 网络请求：后台线程发出 HomeAPI.API_URLS[action] 请求，结果由 ApiResponseFactory 解析后在主线程交给监听者
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {

	/** 超时 */
	public static final int TIMEOUT_ERROR = 600;
	private static final int TIMEOUT = 15000;

	private Context mContext;
	private int mAction;
	private ApiRequestListener mHandler;
	private String mParameter;
	/** 0 = POST 表单, 1 = GET 拼接参数 */
	private int mMode;
	private int mStatus;

	public ApiAsyncTask(Context context, int action, ApiRequestListener listener, String param, int mode) {
		mContext = context;
		mAction = action;
		mHandler = listener;
		mParameter = param == null ? "" : param.trim();
		mMode = mode;
	}

	@Override
	protected Object doInBackground(Void... params) {
		String url = HomeAPI.API_URLS[mAction];
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
		// Plain HTTP only: Android's own org.apache.http.conn.ssl classes shadow HttpClient's TLS ones
		BasicHttpClientConnectionManager connections = new BasicHttpClientConnectionManager(RegistryBuilder
				.<ConnectionSocketFactory> create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
		CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties().setConnectionManager(connections)
				.setDefaultRequestConfig(config).build();
		try {
			HttpUriRequest request;
			if (mMode == 1) {
				request = new HttpGet(url + mParameter);
			} else {
				HttpPost post = new HttpPost(url);
				post.setEntity(new StringEntity(mParameter, ContentType.create("application/x-www-form-urlencoded", "UTF-8")));
				request = post;
			}
			HttpResponse response = client.execute(request);
			mStatus = response.getStatusLine().getStatusCode();
			if (mStatus != 200) {
				return null;
			}
			return ApiResponseFactory.getResponse(mContext, mAction, response);
		} catch (SocketTimeoutException e) {
			mStatus = TIMEOUT_ERROR;
		} catch (ConnectTimeoutException e) {
			mStatus = TIMEOUT_ERROR;
		} catch (Exception e) {
			Log.e("ApiAsyncTask", "action " + mAction, e);
		} finally {
			try {
				client.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (mHandler == null) {
			return;
		}
		if (result == null) {
			mHandler.onError(mAction, mStatus);
		} else {
			mHandler.onSuccess(mAction, result);
		}
	}

	/**
	 * 请求结果监听
	 */
	public interface ApiRequestListener {
		void onSuccess(int method, Object obj);

		void onError(int method, int statusCode);
	}
}
