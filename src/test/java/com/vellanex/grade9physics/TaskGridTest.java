/*
 * Checks a chapter's task grid: its tiles in order, the screen each tile opens, and the refusals
 * for guests, unpaid learners and offline taps. The grid, tile and tap helpers build the grid and
 * click on it; the tests read a null from tap or nextAction as no screen opened.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskGridTest extends AppTest {
	@Test
	public void gridShowsTheChaptersTasksInOrderWithTheTickOnADoneTask() {
		signIn("learner@example.com");
		// This end time marks one task as done; the loop expects the green tick on the second tile
		// only.
		prefs.edit().putString("endTime_0_1_2_learner@example.com", "2026-12-16 10:05:30").commit();
		HalfCircleOuterActivity grid = grid(0, 2);
		String[] labels = {"Quiz", "Video", "FlashCard", "Tutorial"};
		assertEquals(labels.length, ((GridView) grid.findViewById(R.id.gridView)).getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			View tile = tile(grid, i);
			assertEquals(labels[i], ((TextView) tile.findViewById(R.id.grid_textId)).getText().toString());
			assertEquals(i == 1, tile.findViewById(R.id.green_tick_image).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void eachTileOpensItsScreenAndFinishesTheGrid() {
		signIn("learner@example.com");
		// A fresh grid is built for each tile because a click finishes the grid; the click also
		// stores the tile position plus one.
		String[] actions = {"newQuiz_slab", "videoViewActivity_slab", "flashcard_slab", "tutorialActivity_slab"};
		for (int i = 0; i < actions.length; i++) {
			HalfCircleOuterActivity grid = grid(0, 2);
			tile(grid, i).performClick();
			assertEquals(ACTION + actions[i], nextAction(grid));
			assertEquals(i + 1, gas.getClickInnerCircleTagId());
			assertTrue(grid.isFinishing());
		}
		assertEquals("tutorial", Global.type);
		HalfCircleOuterActivity grid = grid(0, 2);
		GridView gridView = (GridView) grid.findViewById(R.id.gridView);
		// Passing the first tile to getView as the convertView for position 2 checks that a reused
		// tile opens the flashcard screen of its new position.
		gridView.getAdapter().getView(2, tile(grid, 0), gridView).performClick();
		assertEquals(ACTION + "flashcard_slab", nextAction(grid));
		RuntimeEnvironment.setQualifiers("large");
		assertEquals(ACTION + "videoViewActivity", tap(0, 2, 1));
	}

	@Test
	public void guestGetsTheFirstTwoChaptersOfTheFirstModuleElseTheSignInPrompt() {
		// A guest opens grid(0, 2) but not grid(1, 1). A tile of grid(0, 3) shows the login
		// prompt, whose negative button only closes it.
		signIn("guest@gmail.com");
		assertEquals(ACTION + "newQuiz_slab", tap(0, 2, 0));
		assertNull(tap(1, 1, 0));
		HalfCircleOuterActivity grid = grid(0, 3);
		tile(grid, 0).performClick();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You need to login for further access!", shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prompt.isShowing());
		assertNull(nextAction(grid));

		tile(grid, 0).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertEquals(1, gas.getStatemanage());
		assertEquals(ACTION + "createAccountAndSignInActivity_slab", nextAction(grid));
		assertTrue(grid.isFinishing());
	}

	@Test
	public void unpaidLearnerPastTheFreeRangeGetsThePurchaseScreenWhichAnswersUnpaid() {
		signIn("learner@example.com");
		// In both markets the tile starts InAppActivity for a result with request code 1, and the
		// grid stays open. That screen answers RESULT_CANCELED and finishes, so no purchase flag
		// is stored.
		for (String market : new String[] {"google", "kindle"}) {
			Global.market = market;
			HalfCircleOuterActivity grid = market.equals("google") ? grid(0, 3) : grid(2, 1);
			tile(grid, 0).performClick();
			ShadowActivity.IntentForResult purchase = shadowOf(grid).getNextStartedActivityForResult();
			assertEquals(1, purchase.requestCode);
			assertEquals(InAppActivity.class.getName(),
					gas.getPackageManager().resolveActivity(purchase.intent, 0).activityInfo.name);
			InAppActivity shop = Robolectric.buildActivity(InAppActivity.class, purchase.intent).setup().get();
			assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
			assertTrue(shop.isFinishing());
			assertFalse(grid.isFinishing());
		}
		assertFalse(prefs.getBoolean("Inapp" + gas.getSubjectkey(), false));
	}

	@Test
	public void purchaseFlagsAndTheMainSubjectOpenThePaidTasks() {
		signIn("learner@example.com");
		// The Inapp flag for the subject key opens grid(2, 1). InappDoneornot alone opens grid(0,
		// 3) and sets that flag as well. After preferences are cleared, Global.mainsubject alone
		// opens grid(2, 3).
		prefs.edit().putBoolean("Inapp" + gas.getSubjectkey(), true).commit();
		assertEquals(ACTION + "newQuiz_slab", tap(2, 1, 0));
		prefs.edit().putBoolean("Inapp" + gas.getSubjectkey(), false).putBoolean("InappDoneornot", true).commit();
		assertEquals(ACTION + "newQuiz_slab", tap(0, 3, 1));
		assertTrue(prefs.getBoolean("Inapp" + gas.getSubjectkey(), false));
		prefs.edit().clear().commit();
		signIn("learner@example.com");
		Global.mainsubject = true;
		assertEquals(ACTION + "tutorialActivity_slab", tap(2, 3, 1));
	}

	@Test
	public void offlineTapShowsTheNetworkErrorAndOpensNothing() {
		signIn("learner@example.com");
		// Without an active network the tap shows the network error and opens nothing; with
		// serversideornot false, the same offline tap still opens the quiz.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(tap(0, 1, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		Global.serversideornot = false;
		assertEquals(ACTION + "newQuiz_slab", tap(2, 3, 0));
	}

	@Test
	public void singleModuleSubjectFreesTheFirstChapterForGuestsAndTwoForLearners() {
		// With subject appid 1, a guest opens grid(5, 1) but gets the login prompt in grid(0, 2).
		// A learner opens grid(0, 2), and a tile of grid(0, 3) starts the MasterInAppClass
		// purchase action.
		Global.appid = 1;
		gas.selectSubject();
		signIn("guest@gmail.com");
		assertEquals(ACTION + "newQuiz_slab", tap(5, 1, 0));
		assertNull(tap(0, 2, 0));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		signIn("learner@example.com");
		assertEquals(ACTION + "flashcard_slab", tap(0, 2, 0));
		HalfCircleOuterActivity grid = grid(0, 3);
		tile(grid, 1).performClick();
		assertEquals(ACTION + "MasterInAppClass", shadowOf(grid).getNextStartedActivityForResult().intent.getAction());
	}
}
