/*
 * Base class for the Robolectric tests. Each test gets the application that Robolectric creates,
 * whose onCreate has already loaded the content and chosen the subject at the Global indexes. The
 * helpers store a user, open the grid for a module and chapter, build a tile's view, tap it, and
 * read the action of the next started screen.
 */
package com.vellanex.grade9physics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Gives each test the app as it starts, with its preferences, and ways to reach the task grid.
 * The app-wide state outlives a test in this JVM, so it is set back after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String ACTION = "com.vellanex.grade9physics.";
	GlobalApplicationClass gas;
	SharedPreferences prefs;

	@Before
	public void openApp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		prefs = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	@After
	public void resetGlobalState() {
		// The next test's application picks its subject from these indexes when it starts, so they
		// go back to 0 here.
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "google";
		Global.rootid = Global.channelid = Global.appid = 0;
		Global.GlobalSearchList.clear();
		Global.type = "";
	}

	void signIn(String userKey) {
		// A user key that starts with guest also marks a guest sign-in.
		prefs.edit().putString("user_key", userKey).putBoolean("GuestLogin", userKey.startsWith("guest")).commit();
	}

	HalfCircleOuterActivity grid(int module, int chapter) {
		// Both tags are set before building, because the grid reads them in onCreate.
		gas.setTagIdModule(module);
		gas.setClickSubInnerCircleTagId(chapter);
		return Robolectric.buildActivity(HalfCircleOuterActivity.class,
				new Intent(ACTION + "halfCircleOuterActivity_slab")).setup().get();
	}

	static View tile(Activity grid, int position) {
		GridView gridView = (GridView) grid.findViewById(R.id.gridView);
		// A null convertView makes the adapter build a fresh row.
		return gridView.getAdapter().getView(position, null, gridView);
	}

	/** Taps a tile of module, chapter (both as the screens count them) and returns what it opened. */
	String tap(int module, int chapter, int position) {
		HalfCircleOuterActivity grid = grid(module, chapter);
		tile(grid, position).performClick();
		return nextAction(grid);
	}

	static String nextAction(Activity activity) {
		// Each call takes the next started intent off the queue, so repeated calls see later
		// screens; it returns null when none was started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getAction();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
