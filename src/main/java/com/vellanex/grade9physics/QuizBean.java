/*
 * A task labelled Quiz on the grid; its html view comes from the html attribute.
 */
package com.vellanex.grade9physics;

import org.w3c.dom.Element;

/**
 * A quiz task and its html view.
 */
public class QuizBean extends TaskBean {

	public QuizBean(Element task) {
		super(task, "Quiz");
	}

	public String getQuizhtmlview() {
		return htmlview;
	}
}
