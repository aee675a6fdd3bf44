/*
 * Keeps the session state as fields of the Android application object, which lives for the whole
 * process, so every screen sees the same values through getApplicationContext(). onCreate parses
 * the bundled content into Global.rootarray and then selects the subject at the current Global
 * indexes. The content must load first, because selectSubject can find nothing without it. The
 * setters only store values; screens set the module, chapter and task tags before they open the
 * next screen, which reads them in its own onCreate.
 */
package com.vellanex.grade9physics;

import android.app.Application;
import android.content.res.Configuration;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the state of the current session: the chosen module, chapter and task, the subject key,
 * the web service method and the network status. At start it loads the course content.
 */
public class GlobalApplicationClass extends Application {
	private String updateOrReset = "";
	private int tagIdModule;
	private int clickInnerCircleTagId;
	private int clickSubInnerCircleTagId;
	private String subjectkey = "";
	private int taskid;
	private String htmlviewname = "";
	private String methodnameforwebservice = "";
	private int statemanage;
	private String networkStatus = "";
	private String classNameComeFrom = "";
	private int totalModule;
	/** The labels of the grid's tiles, by position; the grid's host fills it. */
	private ArrayList<String> imagename = new ArrayList<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		loadContent();
		selectSubject();
	}

	/**
	 * Reads assets/content.xml into Global.rootarray: roots, their channels, subjects, modules,
	 * chapters and tasks.
	 */
	void loadContent() {
		try {
			Element content = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(getAssets().open("content.xml")).getDocumentElement();
			// The new list replaces the old one only after parsing succeeds. A failed parse
			// therefore keeps the previous roots, and calling this again never doubles them.
			Global.rootarray = new ArrayList<RootBean>();
			for (Element root : children(content, "root")) {
				Global.rootarray.add(new RootBean(root));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The child elements of parent with the given tag, in document order. */
	static ArrayList<Element> children(Element parent, String tag) {
		// Walks only the direct children and skips text, comment and other non-element nodes. The
		// tag must match exactly, including case. A parent with no such children gives an empty
		// list, never null.
		ArrayList<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/**
	 * Makes the subject at Global.rootid, Global.channelid and Global.appid the current one: its
	 * modules go into Global.winobj.appobj, and its key and module count into this state. A
	 * subject with one module shows that module's chapters as its modules.
	 */
	public void selectSubject() {
		// All three indexes must be in range, or get throws IndexOutOfBoundsException.
		SubjectBean subject = Global.rootarray.get(Global.rootid).getRootchannelBeans()
				.get(Global.channelid).getSubjectlist().get(Global.appid);
		// appobj becomes the subject's own list, not a copy, so changing it changes the loaded
		// content.
		Global.winobj.appobj = subject.getApplist();
		subjectkey = subject.getSubjectkey();
		// Example: a subject with three modules gives 3, and a subject with one module of three
		// chapters also gives 3, its chapter count. The else branch needs at least one module for
		// get(0).
		if (Global.winobj.appobj.size() > 1) {
			totalModule = Global.winobj.appobj.size();
		} else {
			totalModule = Global.winobj.appobj.get(0).getChepterlist().size();
		}
	}

	/** Large and bigger screens count as tablets. */
	public boolean isTablet() {
		// SCREENLAYOUT_SIZE_MASK keeps only the size bits. LARGE and XLARGE pass the >= test;
		// SMALL and NORMAL do not.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public String getUpdateOrReset() {
		return updateOrReset;
	}

	public void setUpdateOrReset(String updateOrReset) {
		this.updateOrReset = updateOrReset;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTaskid() {
		return taskid;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}

	public String getMethodnameforwebservice() {
		return methodnameforwebservice;
	}

	public void setMethodnameforwebservice(String methodnameforwebservice) {
		this.methodnameforwebservice = methodnameforwebservice;
	}

	public int getStatemanage() {
		return statemanage;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}
}
