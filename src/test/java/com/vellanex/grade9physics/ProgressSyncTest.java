/*
 * Runs the app's progress update, reset and read jobs of UpdatedSynkString against a ProgressStub
 * server that is started before each test and stopped after it. Setup signs a learner in, stores
 * that learner's first token, stores one task's start and end times, and selects that task in
 * update mode. Every accepted call swaps the stored token for a new one, so calls must follow one
 * another and each must use the latest token.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import progressstub.ProgressStub;

/** The progress jobs against the stub web service on this machine, where the app's links point. */
public class ProgressSyncTest extends AppTest {
	static final String LEARNER = "learner@example.com";
	/**
	 * The stored start and end times lie five and a half minutes apart, which gives spent_time
	 * 330000 ms; percent is the 40 stored as the module percentage.
	 */
	static final String STORED = "[{\"appkey\":\"grade9physics\",\"percent\":40,"
			+ "\"progress\":[{\"task_id\":1202,\"status\":1,\"spent_time\":330000}]}]";
	ProgressStub stub;
	Welcome_Activity screen;

	@Before
	public void startStubAsATaskScreenLeavesTheState() throws Exception {
		stub = new ProgressStub(18089, gas.getString(R.string.secured_login_string),
				gas.getString(R.string.secured_password_string), LEARNER + ":token-1");
		signIn(LEARNER);
		prefs.edit().putString("token", "token-1")
				.putString("startTime_0_1_2_" + LEARNER, "2026-12-16 10:00:00")
				.putString("endTime_0_1_2_" + LEARNER, "2026-12-16 10:05:30")
				.putInt("toatalModulePercentage_grade9physics_" + LEARNER, 40).commit();
		gas.setTagIdModule(0);
		gas.setClickInnerCircleTagId(2);
		gas.setTaskid(1202);
		gas.setUpdateOrReset("update");
		screen = Robolectric.setupActivity(Welcome_Activity.class);
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	/**
	 * Polls up to 400 times, 25 ms apart (about ten seconds), calling idle between checks, then
	 * fails if the condition is still false.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * The token changes only when the server accepts the call and sends a new one, so a rejected
	 * call makes await fail.
	 */
	String sync() throws InterruptedException {
		String token = prefs.getString("token", "");
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		await(() -> !prefs.getString("token", "").equals(token));
		return prefs.getString("token", "");
	}

	/**
	 * A null responseText also ends the wait, because it differs from the empty string; the
	 * credentials test relies on this.
	 */
	String storedProgress() throws InterruptedException {
		UpdatedSynkString reader = new UpdatedSynkString(screen);
		reader.getuserProgressCall();
		await(() -> !"".equals(reader.responseText));
		return reader.responseText;
	}

	@Test
	public void updateStoresTheTaskWithItsSpentTimeAndTakesTheNewToken() throws Exception {
		String token = sync();
		assertNotEquals("token-1", token);
		sync();
		assertEquals(STORED, storedProgress());
	}

	@Test
	public void resetClearsTheProgressAndTakesTheNewToken() throws Exception {
		sync();
		gas.setUpdateOrReset("reset");
		sync();
		assertEquals("[]", storedProgress());
	}

	@Test
	public void replacedTokenShowsTheSessionMessageAndOpensSignIn() throws Exception {
		sync();
		// Restoring the first token sends one the server has already replaced. The app shows the
		// session message and opens the phone sign-in screen, or the login screen under the large
		// qualifier.
		prefs.edit().putString("token", "token-1").commit();
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(gas.getString(R.string.session_expire_message), ShadowToast.getTextOfLatestToast());
		assertEquals(ACTION + "createAccountAndSignInActivity_slab", nextAction(screen));

		ShadowToast.reset();
		RuntimeEnvironment.setQualifiers("large");
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(ACTION + "loginActivity", nextAction(screen));
	}

	@Test
	public void resetWithAnUnknownTokenEndsTheSession() throws Exception {
		prefs.edit().putString("token", "unknown").commit();
		gas.setUpdateOrReset("reset");
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(gas.getString(R.string.session_expire_message), ShadowToast.getTextOfLatestToast());
		assertEquals(1, gas.getStatemanage());
		assertEquals(ACTION + "createAccountAndSignInActivity_slab", nextAction(screen));
	}

	@Test
	public void guestSessionSendsNothing() throws Exception {
		prefs.edit().putBoolean("GuestLogin", true).commit();
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		gas.setUpdateOrReset("reset");
		new UpdatedSynkString(screen).UpdatedSynkStringCall();
		// Tasks run one after another: a sent update would be stored before this answer.
		assertEquals("[]", storedProgress());
		assertEquals("token-1", prefs.getString("token", ""));
	}

	@Test
	public void storedProgressNeedsTheServiceCredentials() throws Exception {
		// The restarted server expects SOAP credentials other than those in the app's string
		// resources, so it answers with a fault and the reader ends with null.
		stub.stop();
		stub = new ProgressStub(18089, "grade9app", "another-password", LEARNER + ":token-1");
		assertNull(storedProgress());
	}
}
