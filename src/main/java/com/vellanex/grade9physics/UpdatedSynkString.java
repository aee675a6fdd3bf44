/*
 * Sends the current task's progress to a REST service, or asks that service to reset progress, and
 * can also fetch stored progress through a SOAP call. The application object's update-or-reset
 * mode decides which request is sent. The constructor reads the user key once from the
 * SecurePreferences store. UpdatedSynkStringCall takes the spent time from stored start and end
 * timestamps, builds a JSON payload into shared fields, and starts updateAsynk, which reads those
 * fields off the main thread. Guest logins skip both requests. The update and reset tasks save the
 * returned access token on success; on a session-expiry message they show a toast and open a login
 * screen for tablet or phone.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedSynkString {

	/**
	 * Text of getuserProgressResult from the last userProgressAsynk run. It stays "" until a call
	 * succeeds, and becomes null when the parser finds no such element.
	 */
	String responseText = "";
	Context mContext;
	GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	String UserRegString;
	String UserRegStringFinal;
	String UserRegStringFinalAgainSend;
	String str = "";
	/**
	 * Read only in the constructor and appended to preference keys so that values are kept per
	 * user; a later change to the stored user_key is not seen by this instance.
	 */
	String userKey ;
	int containerTagId;

	public UpdatedSynkString(Context context) {
		this.mContext = context;
		// The cast requires the application class to be GlobalApplicationClass, otherwise it
		// throws ClassCastException.
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The same file name that Welcome_Activity opens, so both classes read and write the same
		// GuestLogin, user_key and token entries.
		sharedPreferences=new SecurePreferences(context, "sharedPreferences_"+context.getPackageName());
		editor = sharedPreferences.edit();

		UserRegString = "";
		UserRegStringFinal = "";
		UserRegStringFinalAgainSend = "";
		this.containerTagId=9;	
		userKey=sharedPreferences.getString("user_key", "");

	}

	/**
	 * Runs on the caller's thread. It only prepares the payload; the network work happens in the
	 * async tasks it starts.
	 */
	public void UpdatedSynkStringCall() {

		Log.e("UpdatedSynkString", "UpdatedSynkStringCall value gas.getUpdateOrReset() "
				+ gas.getUpdateOrReset());

		// Any mode other than "update", in any letter case, takes the reset path.
		if (gas.getUpdateOrReset().equalsIgnoreCase("update")) {

			// Key format is startTime_<appid>_<module tag + 1>_<inner circle tag>_<userKey>. For
			// example, module tag 2, inner tag 5 and user "u" give "startTime_<appid>_3_5_u".
			String starttime = sharedPreferences.getString("startTime_"
					+ Global.appid + "_" + (gas.getTagIdModule()+1) + "_"
					+ gas.getClickInnerCircleTagId() +"_"+userKey, "0000-00-00 00:00:00");
			String endtime = sharedPreferences.getString("endTime_" + Global.appid
					+ "_" + (gas.getTagIdModule()+1) + "_"
					+ gas.getClickInnerCircleTagId()+"_"+userKey, "0000-00-00 00:00:00");

			// A fixed locale keeps the date pattern from being read with device-specific
			// formatting.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			try {

				Date startDate = simpleDateFormat.parse(starttime);
				long startMillis = startDate.getTime();
				Date endDate = simpleDateFormat.parse(endtime);
				long endMillis = endDate.getTime();
				// Milliseconds as text. For example, 10:00:00 to 10:02:30 gives 150000 - 0 =
				// "150000". If parsing throws, spendtime keeps its earlier value, which is null on
				// a fresh instance.
				spendtime = String.valueOf((endMillis - startMillis));
				Log.e("spendtime", "spendtime" + spendtime);
				Log.e("sarttime", "sarttime" + startDate.getTime());
				Log.e("endtime", "endtime" + endtime);
			} catch (Exception e) {
				e.printStackTrace();
			}
			platform = "Android";
			// The whole-subject percentage, stored per subject key and user; it defaults to 0.
			percent = sharedPreferences.getInt("toatalModulePercentage_"+gas.getSubjectkey()+"_"+userKey, 0);

			// Rebuilt on every call with one entry: {"progress":[{"task_id":…, "status":1,
			// "spent_time":"150000"}]}. Each call replaces the fields that updateAsynk reads.
			jsonArray = new JSONArray();
			JSONObject obj = new JSONObject();
			try {

				obj.put("task_id", gas.getTaskid());
				obj.put("status", 1);
				obj.put("spent_time", spendtime);

				jsonArray.put(obj);
				finalobject = new JSONObject();
				finalobject.put("progress", jsonArray);
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.e("jsonarray", "jsonarray" + finalobject.toString());
			// Guest sessions are recorded only on the device; Welcome_Activity sets this flag when
			// no user key exists.
			if(!sharedPreferences.getBoolean("GuestLogin", false))
			{
				new updateAsynk().execute();
			}
		
		
		} else {
			
			if(!sharedPreferences.getBoolean("GuestLogin", false))
			{
				new resetAsynk().execute();
			}

			
		}

	}

	/**
	 * The result only lands in responseText; no callback or UI update follows.
	 */
	public void getuserProgressCall() {
		new userProgressAsynk().execute();
	}

	/**
	 * These fields are written on the main thread before execute(), so doInBackground sees the
	 * values set by the latest UpdatedSynkStringCall.
	 */
	SharedPreferences.Editor editor;
	String platform;
	int percent;
	String spendtime;
	String progress_json;
	JSONArray jsonArray;
	JSONObject finalobject;
	/**
	 * Posts percent and progress_json through WebServiceHelperMethod, then handles token refresh
	 * or session expiry on the main thread.
	 */
	public class updateAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr="";

		@Override
		protected String doInBackground(Void... params) {
			try {
				HashMap<String, String> paramsName = new HashMap<String, String>();

				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);

				paramsName.put("platform", "Android Google");
				paramsName.put("percent", Integer.toString(percent));
				paramsName.put("progress_json", finalobject.toString());

				// The request path goes through the application object rather than as an argument,
				// and it is set just before the helper call.
				gas.setMethodnameforwebservice("/progress");

				resultStr = webServiceHelper.getWebServiceResponse("post",
						webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				// The exception message goes back in place of JSON. onPostExecute then fails to
				// parse it, and its catch logs the error.
				return e.getMessage();
			}
			return resultStr;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. ");

				// Expects JSON with an "error" string. "false" means success, and the new
				// accesstoken is saved under "token", the value resetAsynk later sends in its
				// accesstoken header.
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					String error = jsonobj.getString("error");

					if (error.equalsIgnoreCase("false")) {

						String token = jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
					} else {

						String msg = jsonobj.getString("message");

						// Only the session-expired and token-expired messages force a new login;
						// any other error message is dropped without notice.
						if (mContext.getString(R.string.session_expire)
								.equalsIgnoreCase(msg)
								|| mContext.getString(R.string.token_expire)
										.equalsIgnoreCase(msg)) {

							Toast.makeText(
									mContext,
									mContext.getString(R.string.session_expire_message),
									Toast.LENGTH_LONG).show();

							// Tablet and phone use separate login activities, started by action
							// string.
							if (gas.isTablet()) {
								mContext.startActivity(new Intent(
										"com.vellanex.grade9physics.loginActivity"));
							} else {
								mContext.startActivity(new Intent(
										"com.vellanex.grade9physics.createAccountAndSignInActivity_slab"));
							}
						}
					}
				}
			} catch (Exception e) {
				// Non-JSON text, such as an exception message from doInBackground, or a missing
				// key ends here and is only logged.
				e.printStackTrace();
			}
		}
	}

	public class userProgressAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		/**
		 * Sent as the SOAPAction header; it names the operation the service dispatches on.
		 */
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress";

		@Override
		protected String doInBackground(Void... params) {

			URL = mContext
					.getString(R.string.web_service_secured_link);

			try {

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(URL);

				// SOAP 1.1 envelope. The AuthSoapHd header carries server credentials taken from
				// string resources, and the body asks getuserProgress for the stored user key.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"+mContext.getString(R.string.secured_login_string)+"</ServerUserName>\n"
						+ "      <ServerPassword>"+mContext.getString(R.string.secured_password_string)+"</ServerPassword>\n"
						+ "    </AuthSoapHd>\n"
						+ "  </soap:Header>\n"
						+ "  <soap:Body>\n"
						+ "    <getuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <EmailId>" + userKey + "</EmailId>\n"
						+ "    </getuserProgress>\n" + "  </soap:Body>\n"
						+ "</soap:Envelope>";
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");

				httpPost.addHeader("SOAPAction", SOAP_ACTION);

				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity resEntity = httpResponse.getEntity();

				String response = EntityUtils.toString(resEntity);

				// Takes only the text of the getuserProgressResult element from the response body.
				responseText = new XmlParser().getResult(response,
						"getuserProgressResult");

				Log.i("response from server userProgressAsynk ",
						"userProgressAsynk response.length  "
								+ responseText.length() + " " + responseText);
				Log.i("done", "userProgressAsynk done");
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On failure this returns whatever responseText already held, because the field is
			// shared across runs.
			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Posts to <REST base>/progress/reset, sending the subject key and saved token as headers,
	 * then handles the JSON reply like updateAsynk.
	 */
	public class resetAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				URL = mContext.getString(R.string.web_service_link_restfullwebservice);

				String method = "/progress/reset";


				String subjectkey=gas.getSubjectkey();
				// The token saved by an earlier successful update or reset; "" when none exists.
				String token=	sharedPreferences.getString("token", "");

				DefaultHttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(URL + method);

				httpPost.setHeader("appkey",subjectkey);
				httpPost.setHeader("accesstoken",token);
	             httpPost.setHeader("Content-Type","application/json");
				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				// The body is an empty form, so the server gets the subject and token only from
				// the headers.
				httpPost.setEntity(new UrlEncodedFormEntity(postParameters));

				HttpResponse httpResponse = httpClient.execute(httpPost);

				String response = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));

				String inputString;
				// A read failure keeps what was received so far
				try {
					while ((inputString = in.readLine()) != null) {
						Log.i("Getting from server reset", "line received");
						// Lines are joined without separators; this is harmless for JSON.
						response += inputString;
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					in.close();
				}

				return response;

			} catch (Exception e) {
				// As in updateAsynk, the message text cannot be parsed later and is only logged.
				return e.getMessage();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. ");

				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					String error = jsonobj.getString("error");

					if (error.equalsIgnoreCase("false")) {

						String token = jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
					} else {

						String msg = jsonobj.getString("message");

						// Only session_expire is checked here; a token_expire message gets no
						// toast and no redirect.
						if (mContext.getString(R.string.session_expire)
								.equalsIgnoreCase(msg)) {

							Toast.makeText(
									mContext,
									mContext.getString(R.string.session_expire_message),
									Toast.LENGTH_LONG).show();
							// Unlike updateAsynk, this also sets the state to 1 before the redirect.
							gas.setStatemanage(1);
							if (gas.isTablet()) {
								mContext.startActivity(new Intent(
										"com.vellanex.grade9physics.loginActivity"));
							} else {
								mContext.startActivity(new Intent(
										"com.vellanex.grade9physics.createAccountAndSignInActivity_slab"));
							}

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
