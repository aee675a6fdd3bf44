/*
 * Builds one subject from a subject element: its name, image and key attributes, then an AppBean
 * for each direct module child, in document order. The key becomes the session's subject key,
 * which web calls send as appkey and the grid uses in its preference keys.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A subject (an app): its name, image, key and modules.
 */
public class SubjectBean {
	private String subjectname;
	private String imagename;
	private String subjectkey;
	private ArrayList<AppBean> applist = new ArrayList<AppBean>();

	public SubjectBean(Element subject) {
		subjectname = subject.getAttribute("name");
		imagename = subject.getAttribute("image");
		subjectkey = subject.getAttribute("key");
		for (Element module : GlobalApplicationClass.children(subject, "module")) {
			applist.add(new AppBean(module));
		}
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public ArrayList<AppBean> getApplist() {
		return applist;
	}
}
