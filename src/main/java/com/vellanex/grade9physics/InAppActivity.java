/*
 * Sets RESULT_CANCELED and then finishes inside onCreate. The caller's result handler therefore
 * always sees a cancelled purchase, and no screen is shown.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app store's billing screen. It buys nothing: it answers unpaid
 * (RESULT_CANCELED) at once, so the learner stays on the grid and every purchase check stays
 * closed.
 */
public class InAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
