/*
 * A task labelled Tutorial on the grid; its html attribute is exposed as its view.
 */
package com.vellanex.grade9physics;

import org.w3c.dom.Element;

/**
 * A tutorial task and its html view.
 */
public class TutorialBean extends TaskBean {

	public TutorialBean(Element task) {
		super(task, "Tutorial");
	}

	public String getTutorialhtmlview() {
		return htmlview;
	}
}
