/*
 * A task labelled FlashCard on the grid; its html view is the html attribute that TaskBean reads.
 */
package com.vellanex.grade9physics;

import org.w3c.dom.Element;

/**
 * A flashcard task and its html view.
 */
public class FlashcardBean extends TaskBean {

	public FlashcardBean(Element task) {
		super(task, "FlashCard");
	}

	public String getFlashcardhtmlview() {
		return htmlview;
	}
}
