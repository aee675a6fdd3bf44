/*
 * A plain holder filled through its setters. Ids join indexes and values with &: for example
 * 1&1&2&1102&quiz_distance.html for a module-level task entry, or 0&1 for a subject at the channel
 * level.
 */
package com.vellanex.grade9physics;

/**
 * One search entry: its title, its image name or type tag, its id and the screen it opens.
 */
public class SearchBean {
	private String title;
	private String image;
	private String id;
	private String targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
