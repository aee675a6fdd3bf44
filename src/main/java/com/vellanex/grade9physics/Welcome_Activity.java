/*
 * Shows a welcome page from a bundled HTML asset in a WebView, with a layout chosen for tablet or
 * phone, a "don't show again" toggle and a next button. The toggle writes DontShowAgainHTU to the
 * shared SecurePreferences store, and the page's script can open the welcome video through a
 * JavaScript bridge. With no user_key stored, next marks a guest login, writes a guest profile and
 * opens the how-to-use screen. Otherwise it opens the sales-train or module screen, depending on
 * Global.serversideornot. Either way the activity then finishes.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.securepreferences.SecurePreferences;

public class Welcome_Activity	extends Activity {
	ImageView next_imageView;
	WebView wv;
	/**
	 * Set in onCreate and used by the JavaScript bridge to build the video intent.
	 */
	public static Context mContext;
	GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Starts false on each creation and is not loaded from preferences, so the first tap always
	 * stores true.
	 */
	boolean dont_show_again;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = (GlobalApplicationClass) getApplicationContext();
		if (gas.isTablet()) {
			setContentView(R.layout.activity_welcome);
		} else {
			setContentView(R.layout.activity_welcome_slab);
		}

		next_imageView = (ImageView) findViewById(R.id.next_imageView);
		
		wv = (WebView) findViewById(R.id.webview);
        // JavaScript must be enabled for the page to reach the "aa" bridge added below.
        wv.getSettings().setJavaScriptEnabled(true);
		  wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        wv.getSettings().setDomStorageEnabled(true);

        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		   wv.setScrollbarFadingEnabled(true);

        wv.getSettings().setLoadsImagesAutomatically(true);

		mContext=Welcome_Activity.this;

		wv.loadUrl("file:///android_asset/welcome00message_1.html");
		
		
		
		sharedPreferences = new SecurePreferences(mContext,
				"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		
		final ImageView dontshowagain=(ImageView)findViewById(R.id.dontshowagain);
		dontshowagain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dont_show_again)
				{
					dontshowagain.setBackgroundResource(R.drawable.donotshow_uncheck);
					editor.putBoolean("DontShowAgainHTU", false);
					editor.commit();
					dont_show_again=false;
				}else
				{
					dontshowagain.setBackgroundResource(R.drawable.donotshow_check);
					editor.putBoolean("DontShowAgainHTU", true);
					editor.commit();
					dont_show_again=true;
				}
			}
		});

		   // The page calls aa.performClick(). Android runs bridge methods on a WebView background
		   // thread, not the UI thread.
		   wv.addJavascriptInterface(new Object() {

			   @JavascriptInterface public void performClick() {

				   startActivity(new Intent(mContext, WelcomeVideoViewActivity.class));

			   }

		   }, "aa");

		next_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.e("", "sharedPreferences "+ sharedPreferences.getString("user_key", ""));
				// An empty user_key means nobody has signed in. The GuestLogin flag set here makes
				// UpdatedSynkString skip its network calls.
				if (sharedPreferences.getString("user_key", "").equalsIgnoreCase(""))
				{
					editor.putBoolean("GuestLogin", true);
					editor.commit();
					guestlogin();

				}
				else
				{
					if (Global.serversideornot) {

						if (gas.isTablet()) 
							startActivity(new Intent("com.vellanex.grade9physics.goSalesTrainActivity"));
						else
							startActivity(new Intent("com.vellanex.grade9physics.goSalesTrainActivity_slab"));

					} else {
						if (gas.isTablet()) 
							startActivity(new Intent("com.vellanex.grade9physics.module"));
						else
							startActivity(new Intent("com.vellanex.grade9physics.module_slab"));
					}
					// Finishing removes this screen from the back stack after a signed-in user
					// moves on.
					finish();
				}
			}
		});
		
		
	}
	
	/**
	 * Writes a fixed guest profile, with every per-user key suffixed by the guest key and a user
	 * id of 100, then makes that key the current user_key. It then opens how-to-use; both
	 * serversideornot branches start the same activities.
	 */
	void guestlogin() {

		try {
			String user_key = "guest@gmail.com";
			editor.putInt("userId_" + user_key, 100);
			editor.putString("user_email_" + user_key, user_key);
			editor.putString("user_password_" + user_key, "12345");
			editor.putString("user_key", user_key);
			editor.putString("image_data_" + user_key, "");
			editor.putString("user_name_" + user_key, "Guest");
			editor.putString("user_last_name_" + user_key, "Guest");
			editor.putBoolean("GooglePlusLogin", true);
			editor.commit();
			
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
		// Recorded separately from the profile writes, so it is saved even if they throw.
		editor.putBoolean("GuestLoginonetime", true);
		editor.commit();
		if (Global.serversideornot) {

			if (gas.isTablet()) 
				startActivity(new Intent("com.vellanex.grade9physics.howToUseActivity"));
			else
				startActivity(new Intent("com.vellanex.grade9physics.howToUseActivity_slab"));

		} else {
			if (gas.isTablet()) 
				startActivity(new Intent("com.vellanex.grade9physics.howToUseActivity"));
			else
				startActivity(new Intent("com.vellanex.grade9physics.howToUseActivity_slab"));
		}
		finish();
	}
}
