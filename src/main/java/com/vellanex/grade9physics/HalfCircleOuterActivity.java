/*
 * Builds the task grid in onCreate. It first stores each module's chapter count in the encrypted
 * preferences. It then collects the chosen chapter's tasks of all four types, sorts them by order
 * number and turns each into a tile with an image, a label and a done flag, also recording the
 * labels in the application's imagename list by position. The search button rebuilds the search
 * list and opens the search dialog.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The task grid of the current chapter: module gas.getTagIdModule() (the only one when the subject
 * has one), chapter gas.getClickSubInnerCircleTagId() counted from 1. It also hosts the search.
 */
public class HalfCircleOuterActivity extends Activity {
	/** The grid on screen; the tiles finish it when they open a task. */
	public static HalfCircleOuterActivity activity;
	GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		gas = (GlobalApplicationClass) getApplicationContext();
		setContentView(R.layout.activity_half_circle_outer);
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");

		// GlobalSearchData lists as many chapters of each module as are stored here.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Modules are counted from 1 here. Example: for subject key grade9physics, module 2 is
		// stored under totalsubmodule_grade9physics_2_, followed by the user key and a trailing
		// underscore.
		for (int i = 1; i <= Global.winobj.appobj.size(); i++) {
			editor.putInt("totalsubmodule_" + gas.getSubjectkey() + "_" + i + "_" + userKey + "_",
					Global.winobj.appobj.get(i - 1).getChepterlist().size());
		}
		editor.commit();

		// A subject with one module always uses module 0, whatever module tag is set.
		int module = Global.winobj.appobj.size() > 1 ? gas.getTagIdModule() : 0;
		// The chapter tag counts from 1, so tag 1 picks index 0.
		ChapterBean chapter = Global.winobj.appobj.get(module).getChepterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1);
		ArrayList<TaskBean> tasks = new ArrayList<TaskBean>();
		tasks.addAll(chapter.getVideolist());
		tasks.addAll(chapter.getQuizlist());
		tasks.addAll(chapter.getTutoriallist());
		tasks.addAll(chapter.getFlashcardlist());
		// The sort is ascending, so when order numbers run 1..n, tile position i holds the task
		// with order i+1.
		Collections.sort(tasks, new Comparator<TaskBean>() {
			@Override
			public int compare(TaskBean a, TaskBean b) {
				return a.getOrderno() - b.getOrderno();
			}
		});

		ArrayList<GridBean> gridArray = new ArrayList<GridBean>();
		gas.getImagename().clear();
		for (int i = 0; i < tasks.size(); i++) {
			String label = tasks.get(i).getLabel();
			gas.getImagename().add(label);
			// A task is done when its end time is stored under the key UpdatedSynkString reads.
			String endtime = sharedPreferences.getString("endTime_" + Global.appid + "_"
					+ (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, "");
			gridArray.add(new GridBean(BitmapFactory.decodeResource(getResources(), getResources()
					.getIdentifier(label.toLowerCase(), "drawable", getPackageName())),
					label, endtime.length() > 0 ? 1 : 0));
		}
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this,
				R.layout.grid_row, gridArray));

		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is emptied first, so each tap rebuilds it for the current subject and
				// preferences.
				Global.GlobalSearchList.clear();
				new GlobalSearchData(HalfCircleOuterActivity.this).getDataForGlobalSearch();
				new GlobalSearchCode(HalfCircleOuterActivity.this).showGlobalSearchDialog();
			}
		});
	}
}
