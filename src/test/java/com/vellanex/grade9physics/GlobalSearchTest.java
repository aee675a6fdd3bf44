/*
 * Checks the search lists built at the module, channel and subject levels against the test
 * content. It then drives the search dialog and the in-screen panel to see which screen each entry
 * opens, which tags it sets on the application, and which toast blocks it. Entries are compared as
 * title|image|id|action lines with the action prefix removed.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GlobalSearchTest extends AppTest {

	static String entries() {
		ArrayList<String> list = new ArrayList<String>();
		for (SearchBean entry : Global.GlobalSearchList) {
			// The prefix is cut so that lines read like
			// Motion|module|1|halfCircleOuterActivityfirst_slab.
			list.add(entry.getTitle() + "|" + entry.getImage() + "|" + entry.getId() + "|"
					+ entry.getTargetIntent().replace(ACTION, ""));
		}
		return String.join("\n", list);
	}

	/** Clicks the entry with this id in the list on screen. */
	static void click(ListView list, String id) {
		// Searches the dialog's current, possibly filtered list, so the position matches what is
		// shown; an id that is absent fails the test.
		for (int i = 0; i < GlobalSearchCode.searchList.size(); i++) {
			if (GlobalSearchCode.searchList.get(i).getId().equals(id)) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no entry " + id);
	}

	@Test
	public void moduleLevelListHoldsEveryModuleChapterAndTask() {
		signIn("learner@example.com");
		new GlobalSearchData(grid(0, 1)).getDataForGlobalSearch();
		assertEquals(3, Global.searchflag);
		assertEquals(34, Global.GlobalSearchList.size());
		// Each module is followed by its chapters, and each chapter by its tasks. Task ids read
		// module&chapter&n&taskid&html or video path; for example, the Speed and Velocity video
		// has n 2.
		assertTrue(entries().startsWith("Motion|module|1|halfCircleOuterActivityfirst_slab\n"
				+ "Distance and Displacement|chapter|1&1|halfCircleOuterActivity_slab\n"
				+ "Distance and Displacement|video|1&1&1&1101&video/distance_sd.mp4|videoViewActivity_slab\n"
				+ "Distance and Displacement|quiz|1&1&2&1102&quiz_distance.html|newQuiz_slab\n"
				+ "Distance and Displacement|tutorial|1&1&3&1103&tutorial_distance.html|tutorialActivity_slab\n"
				+ "Distance and Displacement|flashcard|1&1&4&1104&flashcard_distance.html|flashcard_slab\n"
				+ "Speed and Velocity|chapter|1&2|halfCircleOuterActivity_slab\n"
				+ "Speed and Velocity|video|1&2&2&1202&video/speed_hd.mp4|videoViewActivity_slab\n"));
		assertTrue(entries().endsWith("Power|tutorial|3&3&2&3302&tutorial_power.html|tutorialActivity_slab"));

		Global.GlobalSearchList.clear();
		// Built from the application instead of a screen, the list stays empty. A new grid then
		// rewrites the stored chapter counts, so the altered count for module 2 no longer changes
		// the 34 entries.
		prefs.edit().putInt("totalsubmodule_grade9physics_2_learner@example.com_", 4).commit();
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertTrue(Global.GlobalSearchList.isEmpty());
		new GlobalSearchData(grid(0, 1)).getDataForGlobalSearch();
		assertEquals(34, Global.GlobalSearchList.size());

		Global.GlobalSearchList.clear();
		// The chemistry subject has one module, so its chapters are listed as modules and task ids
		// lose the module part, as in 1&1&5101&quiz_states.html.
		Global.appid = 1;
		gas.selectSubject();
		new GlobalSearchData(grid(0, 1)).getDataForGlobalSearch();
		assertEquals(9, Global.GlobalSearchList.size());
		assertTrue(entries().startsWith("States of Matter|chapter|1|halfCircleOuterActivity_slab\n"
				+ "States of Matter|quiz|1&1&5101&quiz_states.html|newQuiz_slab\n"));
	}

	@Test
	public void channelAndSubjectLevelsListTheContent() {
		GlobalSearchData data = new GlobalSearchData(grid(0, 1));
		// Ids at the channel level are zero-based: a channel index, or channel&subject.
		data.getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		assertEquals("Science|channel|0|goSalesTrainActivity_slab\n"
				+ "Grade 9 Physics|subject|0&0|module_slab\n"
				+ "Grade 9 Chemistry|subject|0&1|module_slab\n"
				+ "Mathematics|channel|1|goSalesTrainActivity_slab\n"
				+ "Grade 9 Mathematics|subject|1&0|module_slab", entries());
		Global.GlobalSearchList.clear();
		// The subject level lists only the current channel's subjects, by zero-based index.
		data.getDataForGlobalSearchSubject();
		assertEquals(2, Global.searchflag);
		assertEquals("Grade 9 Physics|subject|0|module_slab\nGrade 9 Chemistry|subject|1|module_slab", entries());
	}

	@Test
	public void dialogFromTheGridListsFiltersAndClosesOnBack() {
		signIn("learner@example.com");
		HalfCircleOuterActivity grid = grid(0, 1);
		grid.findViewById(R.id.search_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.globalsearch_listView);
		assertEquals(34, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Motion", ((TextView) row.findViewById(R.id.globalsearch_textView)).getText().toString());
		EditText text = (EditText) dialog.findViewById(R.id.editTextGS);
		// Matching ignores case; five entries match, and the chapter entry comes fifth.
		text.setText("SPEED and");
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Speed and Velocity", ((SearchBean) list.getAdapter().getItem(4)).getTitle());
		text.setText("");
		assertEquals(34, list.getAdapter().getCount());
		// The dialog closes only after the main looper runs its pending work.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void dialogClickRoutesModulesChaptersAndTasksByTheAccessRules() {
		signIn("learner@example.com");
		HalfCircleOuterActivity grid = grid(0, 1);
		grid.findViewById(R.id.search_button).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.globalsearch_listView);
		// A module id opens the module grid, stores the zero-based module tag and finishes the
		// grid screen.
		click(list, "2");
		assertEquals(ACTION + "halfCircleOuterActivityfirst_slab", nextAction(grid));
		assertEquals(1, gas.getTagIdModule());
		assertTrue(grid.isFinishing());
		// Chapter ids set a zero-based module tag and keep the chapter one-based, so 3&2 gives 2
		// and 2.
		click(list, "3&2");
		assertEquals(ACTION + "halfCircleOuterActivity_slab", nextAction(grid));
		assertEquals(2, gas.getTagIdModule());
		assertEquals(2, gas.getClickSubInnerCircleTagId());
		click(list, "1&2&2&1202&video/speed_hd.mp4");
		assertEquals(ACTION + "videoViewActivity_slab", nextAction(grid));
		assertEquals(1202, gas.getTaskid());
		assertEquals(2, gas.getClickInnerCircleTagId());
		// Module 3's quiz opens nothing under the default purchase flags and shows the purchase
		// text instead.
		click(list, "3&1&1&3101&quiz_work.html");
		assertNull(nextAction(grid));
		assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());
		// As a guest, the quiz in module 2 asks for sign-in, while the flashcard in module 1 still
		// opens.
		signIn("guest@gmail.com");
		grid.findViewById(R.id.search_button).performClick();
		list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.globalsearch_listView);
		click(list, "2&1&1&2101&quiz_forces.html");
		assertNull(nextAction(grid));
		assertEquals(gas.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());
		click(list, "1&1&4&1104&flashcard_distance.html");
		assertEquals(ACTION + "flashcard_slab", nextAction(grid));
	}

	@Test
	public void channelLevelClickSwitchesTheSubjectOrOpensTheChannel() {
		HalfCircleOuterActivity grid = grid(0, 1);
		new GlobalSearchData(grid).getDataForGlobalSearchchannel();
		new GlobalSearchCode(grid).showGlobalSearchDialog();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.globalsearch_listView);
		// Picking a subject goes through MakeApp: chemistry becomes current, its single module's
		// three chapters make the module count 3, and the search list is emptied.
		click(list, "0&1");
		assertEquals(ACTION + "module_slab", nextAction(grid));
		assertEquals("grade9chemistry", gas.getSubjectkey());
		assertEquals("Matter", Global.winobj.appobj.get(0).getApptitle());
		assertEquals(1, Global.winobj.appobj.size());
		assertEquals(3, gas.getTotalModule());
		assertTrue(Global.GlobalSearchList.isEmpty());
		// A channel id opens the channel screen and stores its index in Global.channelid.
		click(list, "1");
		assertEquals(ACTION + "goSalesTrainActivity_slab", nextAction(grid));
		assertEquals(1, Global.channelid);
	}

	@Test
	public void searchInTheHostsViewsShowsThePanelAndRoutes() {
		signIn("learner@example.com");
		HalfCircleOuterActivity grid = grid(0, 1);
		new GlobalSearchData(grid).getDataForGlobalSearch();
		EditText text = new EditText(grid);
		ListView list = new ListView(grid);
		LinearLayout panel = new LinearLayout(grid);
		// When given the host's own views, the panel shows while the text is non-empty and hides
		// when the text is cleared.
		new GlobalSearchCode(grid).showGlobalSearchDialog(text, list, panel);
		text.setText("momentum");
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(3, list.getAdapter().getCount());
		click(list, "2&3");
		assertEquals(ACTION + "halfCircleOuterActivity_slab", nextAction(grid));
		assertEquals(1, gas.getTagIdModule());
		assertEquals(3, gas.getClickSubInnerCircleTagId());
		text.setText("");
		assertEquals(View.GONE, panel.getVisibility());

		Global.GlobalSearchList.clear();
		new GlobalSearchData(grid).getDataForGlobalSearchSubject();
		// With no active network, a subject entry only shows the network error, and the subject
		// stays grade9physics.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new GlobalSearchCode(grid).showGlobalSearchDialog(text, list, panel);
		click(list, "1");
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals("grade9physics", gas.getSubjectkey());
	}
}
