/*
 * Holds one grid tile as the task grid builds it: the decoded type image, the type label, and a
 * done flag that is 0 when no end time is stored.
 */
package com.vellanex.grade9physics;

import android.graphics.Bitmap;

/**
 * One tile of the task grid: its image, its label and 1 in greenflag when the task is done.
 */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
