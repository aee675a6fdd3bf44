/*
 * Builds the activity named by the launcher intent while the progress server runs. It then prints
 * the activity's class, its layout tag and the web service link, the plain text of the page its
 * WebView loaded, and the content descriptions of its two buttons. The server is stopped in the
 * finally block, so a failure still leaves the port free for the next run.
 */
package com.vellanex.grade9physics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import progressstub.ProgressStub;

/**
 * Not a test: starts the app under Robolectric at the manifest's launcher activity, with the stub
 * web service running, and prints what the welcome screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		ProgressStub stub = new ProgressStub(18089, gas.getString(R.string.secured_login_string),
				gas.getString(R.string.secured_password_string), "learner@example.com:token-1");
		try {
			Intent launcher = gas.getPackageManager().getLaunchIntentForPackage(gas.getPackageName());
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
					launcher.getComponent().getClassName()), launcher).setup().get();
			View layout = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
			String page;
			// Removing the asset URL prefix gives the asset path; the \A delimiter makes the
			// Scanner return the whole file as one token.
			try (InputStream in = gas.getAssets().open(url.replace("file:///android_asset/", ""))) {
				page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			}
			System.out.println("\n" + gas.getString(R.string.app_name) + ": " + screen.getClass().getSimpleName()
					+ " (" + layout.getTag() + "), progress web service at "
					+ gas.getString(R.string.web_service_link_restfullwebservice));
			System.out.println("WebView " + url + ":");
			// Drops the head section and every tag, then collapses the white space, leaving the
			// page text on one line.
			System.out.println("  " + page.replaceAll("(?s)<head>.*</head>|<[^>]+>", " ").replaceAll("\\s+", " ").trim());
			System.out.println("Buttons: [" + screen.findViewById(R.id.dontshowagain).getContentDescription()
					+ "] [" + screen.findViewById(R.id.next_imageView).getContentDescription() + "]\n");
		} finally {
			stub.stop();
		}
	}
}
