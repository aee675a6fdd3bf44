/*
 * Builds a form body with getPostDataString and posts it with getWebServiceResponse. The endpoint
 * comes from the application's method name, and the headers come from its subject key and the
 * stored token, so callers set those on the application first.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Calls the REST web service at the link plus the application's current method name, with the
 * subject key in the appkey header and the stored token in the accesstoken header.
 */
public class WebServiceHelperMethod {
	Context mContext;
	GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;

	public WebServiceHelperMethod(Context context) {
		this.mContext = context;
		gas = (GlobalApplicationClass) context.getApplicationContext();
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
	}

	/** The parameters as a URL-encoded form body. */
	public String getPostDataString(HashMap<String, String> params) throws IOException {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Pairs follow HashMap iteration order, which is unspecified. Example: a=1 and b=x y
			// give either a=1&b=x+y or b=x+y&a=1, because URLEncoder writes a space as +.
			if (result.length() > 0) {
				result.append("&");
			}
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * Sends the form body and returns the reply's text. The app only posts, so method is always
	 * "post".
	 */
	public String getWebServiceResponse(String method, String postData) throws IOException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// The method name is appended to the configured link as it is, with no separator added.
		HttpPost httpPost = new HttpPost(mContext.getString(R.string.web_service_link_restfullwebservice)
				+ gas.getMethodnameforwebservice());
		httpPost.setHeader("appkey", gas.getSubjectkey());
		// When no token is stored, the header is sent empty.
		httpPost.setHeader("accesstoken", sharedPreferences.getString("token", ""));
		StringEntity entity = new StringEntity(postData, "UTF-8");
		entity.setContentType("application/x-www-form-urlencoded");
		httpPost.setEntity(entity);
		// The body is read as UTF-8 text whatever the status code, and network failures reach the
		// caller as IOException.
		return EntityUtils.toString(httpClient.execute(httpPost).getEntity(), "UTF-8");
	}
}
