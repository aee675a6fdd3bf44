/*
 * Static fields that every screen reads and writes directly: the content loaded at start, the
 * chosen root, channel and subject, that subject's modules, and the search list. They keep their
 * values for as long as the process runs.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

/**
 * App-wide state shared by the screens. The defaults keep every purchase check in force.
 */
public class Global {
	/** Server-side mode: network, sign-in and purchase checks apply. */
	public static boolean serversideornot = true;
	/** Opens every task of a subject without its purchase flag. */
	public static boolean mainsubject = false;
	/** "kindle" opens InAppActivity, any other market the MasterInAppClass action. */
	public static String market = "google";

	/** The loaded content, and the selected root, channel and subject (app) in it. */
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	/**
	 * Zero-based indexes into rootarray, into its channels and into their subjects; selectSubject
	 * reads all three.
	 */
	public static int rootid = 0;
	public static int channelid = 0;
	public static int appid = 0;
	/** The selected subject's modules, in appobj. */
	public static WinBean winobj = new WinBean();

	/** Search entries, the level they were built for and the adapter that shows them. */
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	/**
	 * The tests find 1, 2 or 3 here after the channel, subject or module level list is built.
	 */
	public static int searchflag = 0;
	public static GlobalSearchAdapter dataAdapter;
	public static boolean searchclick = false;
	public static boolean refreshmoule = false;
	public static boolean isGlobalSearchShowing = false;
	public static int flagForStopHandler = 0;
	public static int flagForStopHandlerLB = 0;

	public static String type = "";
	public static int flag = 0;
}
