/*
 * Builds one chapter from a chapter element: its title and image, then one list per task type,
 * each filled from the direct children with that tag in document order. Each type is gathered on
 * its own, so the way the document mixes types is lost here. The grid merges the four lists and
 * sorts them by order number to get that order back.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A chapter of a module: its title, image and tasks of each type.
 */
public class ChapterBean {
	private String subtitle;
	private String subimageview;
	private ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	private ArrayList<QuizBean> quizlist = new ArrayList<QuizBean>();
	private ArrayList<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	private ArrayList<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public ChapterBean(Element chapter) {
		subtitle = chapter.getAttribute("title");
		subimageview = chapter.getAttribute("image");
		for (Element task : GlobalApplicationClass.children(chapter, "video")) {
			videolist.add(new VideoBean(task));
		}
		for (Element task : GlobalApplicationClass.children(chapter, "quiz")) {
			quizlist.add(new QuizBean(task));
		}
		for (Element task : GlobalApplicationClass.children(chapter, "tutorial")) {
			tutoriallist.add(new TutorialBean(task));
		}
		for (Element task : GlobalApplicationClass.children(chapter, "flashcard")) {
			flashcardlist.add(new FlashcardBean(task));
		}
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	/**
	 * Each flag is true when its list has at least one task. For example, a chapter with two
	 * quizzes and no video gives isQuizbool true and isVideobool false.
	 */
	public boolean isVideobool() {
		return !videolist.isEmpty();
	}

	public boolean isQuizbool() {
		return !quizlist.isEmpty();
	}

	public boolean isTutorialbool() {
		return !tutoriallist.isEmpty();
	}

	public boolean isCardbool() {
		return !flashcardlist.isEmpty();
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}
