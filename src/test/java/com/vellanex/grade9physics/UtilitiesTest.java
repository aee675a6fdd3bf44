/*
 * Checks the Utilities conversions: minutes and hours are unpadded and seconds have two digits;
 * 30000 of 120000 ms is 25 percent and back again; 33 percent of 100999 ms gives whole seconds,
 * 33000.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	@Test
	public void timerPercentageAndSeekRules() {
		Utilities utils = new Utilities();
		assertEquals("0:05", utils.milliSecondsToTimer(5000));
		assertEquals("12:34", utils.milliSecondsToTimer((12 * 60 + 34) * 1000));
		assertEquals("1:2:03", utils.milliSecondsToTimer((3600 + 120 + 3) * 1000));
		assertEquals(25, utils.getProgressPercentage(30000, 120000));
		assertEquals(30000, utils.progressToTimer(25, 120000));
		assertEquals(33000, utils.progressToTimer(33, 100999));
	}
}
