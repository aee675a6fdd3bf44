/*
 * A Video task that also reads five source attributes, streaming, hd, sd, mobile and http, after
 * the common ones that TaskBean reads.
 */
package com.vellanex.grade9physics;

import org.w3c.dom.Element;

/**
 * A video task and its sources.
 */
public class VideoBean extends TaskBean {
	private String streamingvideo;
	private String hdvideo;
	private String sdvideo;
	private String mobilevideo;
	private String httpvideo;

	public VideoBean(Element task) {
		super(task, "Video");
		// An absent attribute comes back as an empty string, not null, so every getter here
		// returns non-null.
		streamingvideo = task.getAttribute("streaming");
		hdvideo = task.getAttribute("hd");
		sdvideo = task.getAttribute("sd");
		mobilevideo = task.getAttribute("mobile");
		httpvideo = task.getAttribute("http");
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}
