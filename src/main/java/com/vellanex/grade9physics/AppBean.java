/*
 * Builds one module from a module element: its title and image attributes, then one ChapterBean
 * for each direct chapter child, in document order. The chapter list is filled only here, and the
 * getter hands out that same list.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A module of a subject: its title, image and chapters.
 */
public class AppBean {
	private String apptitle;
	private String appimagename;
	private ArrayList<ChapterBean> chepterlist = new ArrayList<ChapterBean>();

	public AppBean(Element module) {
		apptitle = module.getAttribute("title");
		appimagename = module.getAttribute("image");
		for (Element chapter : GlobalApplicationClass.children(module, "chapter")) {
			chepterlist.add(new ChapterBean(chapter));
		}
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public ArrayList<ChapterBean> getChepterlist() {
		return chepterlist;
	}
}
