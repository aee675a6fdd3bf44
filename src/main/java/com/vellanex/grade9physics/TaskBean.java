/*
 * Reads the order, taskid and html attributes that every task type shares; each subclass supplies
 * its grid label.
 */
package com.vellanex.grade9physics;

import org.w3c.dom.Element;

/**
 * A task of a chapter: its order number (1..n in its chapter), its task id, its html view and the
 * grid label of its type.
 */
public class TaskBean {
	private int orderno;
	private int taskid;
	String htmlview;
	private String label;

	public TaskBean(Element task, String label) {
		// A missing attribute reads as an empty string, so parseInt then throws
		// NumberFormatException.
		orderno = Integer.parseInt(task.getAttribute("order"));
		taskid = Integer.parseInt(task.getAttribute("taskid"));
		htmlview = task.getAttribute("html");
		this.label = label;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getLabel() {
		return label;
	}
}
