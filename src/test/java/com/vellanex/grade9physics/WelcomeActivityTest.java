/*
 * Starts the welcome screen from the manifest's launcher intent and checks its layout for each
 * screen size, the page its WebView loads, and the stored don't-show-again flag. It also checks
 * where the next button leads for guests and for signed-in learners, and that the page's script
 * bridge opens the welcome video. The layouts are told apart by the tag on the first child of the
 * content view.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

import com.securepreferences.SecurePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class WelcomeActivityTest extends AppTest {

	/**
	 * Fails first if the launcher intent names any other activity, so every test here goes through
	 * the real entry point.
	 */
	Welcome_Activity launch() {
		Intent launcher = gas.getPackageManager().getLaunchIntentForPackage(gas.getPackageName());
		assertEquals(Welcome_Activity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Welcome_Activity.class, launcher).setup().get();
	}

	/**
	 * The inflated root's tag is activity_welcome_slab by default and activity_welcome under the
	 * large qualifier, as the first two tests assert.
	 */
	static Object layoutOf(Welcome_Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
	}

	@Test
	public void launchShowsTheWelcomePageInThePhoneLayout() {
		Welcome_Activity activity = launch();
		assertEquals("activity_welcome_slab", layoutOf(activity));
		assertEquals("file:///android_asset/welcome00message_1.html",
				shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletGetsItsLayoutAndItsHowToUseScreen() {
		Welcome_Activity activity = launch();
		assertEquals("activity_welcome", layoutOf(activity));
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.grade9physics.howToUseActivity", nextAction(activity));
	}

	@Test
	public void dontShowAgainTogglesTheStoredFlagAndTheImage() {
		Welcome_Activity activity = launch();
		ImageView box = (ImageView) activity.findViewById(R.id.dontshowagain);
		box.performClick();
		// The flag lives in a SecurePreferences file named after the package, not in prefs. The
		// default passed to getBoolean is opposite to the expected value each time, so a missing
		// key fails both checks.
		assertTrue(new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).getBoolean("DontShowAgainHTU", false));
		assertEquals(R.drawable.donotshow_check, shadowOf(box.getBackground()).getCreatedFromResId());
		box.performClick();
		assertFalse(new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).getBoolean("DontShowAgainHTU", true));
		assertEquals(R.drawable.donotshow_uncheck, shadowOf(box.getBackground()).getCreatedFromResId());
	}

	@Test
	public void nextWithoutAUserStoresTheGuestAndOpensHowToUse() {
		Welcome_Activity activity = launch();
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("guest@gmail.com", prefs.getString("user_key", ""));
		assertTrue(prefs.getBoolean("GuestLogin", false));
		assertEquals("Guest", prefs.getString("user_name_guest@gmail.com", ""));
		assertEquals("com.vellanex.grade9physics.howToUseActivity_slab", nextAction(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nextWithAUserOpensTheChannelsOrInClientModeTheModules() {
		signIn("learner@example.com");
		Welcome_Activity activity = launch();
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.grade9physics.goSalesTrainActivity_slab", nextAction(activity));
		assertTrue(activity.isFinishing());
		// With serversideornot false, the same click opens the module screen instead of the
		// channels screen.
		Global.serversideornot = false;
		activity = launch();
		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.grade9physics.module_slab", nextAction(activity));
	}

	@Test
	public void pageScriptOpensTheWelcomeVideo() throws Exception {
		Welcome_Activity activity = launch();
		// The page calls into the app through the JavaScript interface registered as aa. The test
		// calls its performClick by reflection, and setAccessible lets the call through even if
		// the bridge class is not public.
		Object bridge = shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("aa");
		Method performClick = bridge.getClass().getMethod("performClick");
		performClick.setAccessible(true);
		performClick.invoke(bridge);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WelcomeVideoViewActivity.class.getName(), started.getComponent().getClassName());

		WelcomeVideoViewActivity video = Robolectric.buildActivity(WelcomeVideoViewActivity.class, started).setup().get();
		assertEquals("android.resource://com.vellanex.grade9physics/" + R.raw.welcome_video,
				shadowOf(video.videoView).getVideoURIString());
		assertTrue(((TextView) video.findViewById(R.id.timeText)).getText().toString().matches("\\d+:\\d\\d / \\d+:\\d\\d"));
	}
}
