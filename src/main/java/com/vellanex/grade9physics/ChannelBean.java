/*
 * Builds one channel from a channel element: its title and image attributes, then a SubjectBean
 * for each direct subject child, in document order. Global.appid counts subjects in that order,
 * because selectSubject reads it as an index into this list.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A channel: its title, image and subjects.
 */
public class ChannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public ChannelBean(Element channel) {
		channelTitle = channel.getAttribute("title");
		channelimage = channel.getAttribute("image");
		for (Element subject : GlobalApplicationClass.children(channel, "subject")) {
			subjectlist.add(new SubjectBean(subject));
		}
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
