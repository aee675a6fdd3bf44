/*
 * Does all its work in its constructor, so creating an instance is the call. The subject is
 * selected before the screen starts, so the module screen finds the new modules in Global.winobj.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.content.Intent;

/**
 * Switches to the subject at Global.rootid, Global.channelid and Global.appid and opens its
 * module screen. The search list is emptied, so the next search is built for the new subject.
 */
public class MakeApp {

	public MakeApp(Context context) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		gas.selectSubject();
		Global.GlobalSearchList.clear();
		// Large screens open the module action; all other screens open module_slab.
		if (gas.isTablet()) {
			context.startActivity(new Intent("com.vellanex.grade9physics.module"));
		} else {
			context.startActivity(new Intent("com.vellanex.grade9physics.module_slab"));
		}
	}
}
