/*
 * Provides the app-wide search. A list of SearchBean entries, copied from Global.GlobalSearchList,
 * is shown in a ListView and narrowed as the user types, either inside a full-screen Dialog or in
 * views the host screen already owns. Each keystroke empties the shared static searchList, refills
 * it by a case-insensitive title match and installs a fresh GlobalSearchAdapter on it, so click
 * positions index the same list the adapter shows. A tap reads Global.searchflag to decide how the
 * entry's &-separated id is parsed into navigation state on GlobalApplicationClass or Global. It
 * then starts the next screen by action string and finishes the host, builds a MakeApp, or shows a
 * sign-in, purchase or network toast.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.List;

public class GlobalSearchCode {

	private Dialog dialog;
	private Context context;
	GlobalApplicationClass gas;
	/**
	 * Static, so every instance and both overloads share one filtered list. It starts as a copy of
	 * Global.GlobalSearchList and is emptied and refilled on each text change, while the master
	 * list itself is only read here, never modified.
	 */
	public static List<SearchBean> searchList;
	/**
	 * Read for the GuestLogin, InappDoneornot and per-subject Inapp flags; the editor below writes
	 * the Inapp flag with commit, which saves synchronously before navigation continues.
	 */
	private SharedPreferences sharedPreferences;
	private String userKey;
	ListView GlobalSearch_listView;
	EditText editTextGS;
	Activity ac;
	SharedPreferences.Editor editor;
	LinearLayout globalsearch_listview_ll_parent;

	/**
	 * The context must be an Activity whose application object is a GlobalApplicationClass;
	 * otherwise one of the casts throws ClassCastException during construction.
	 */
	public GlobalSearchCode(Context context) {
		this.context = context;
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// Preferences live in a SecurePreferences store named after the app package, so each
		// installed package gets its own store.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		userKey = sharedPreferences.getString("user_key", "");
		editor = sharedPreferences.edit();
		ac = (Activity) context;
	}

	public void showGlobalSearchDialog() {
		dialog = new Dialog(context);
		// Back dismisses the dialog and consumes the key; any other key returns false so default
		// handling still runs.
		dialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean result = false;

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Log.e("On dismiss", "On dismiss");
					dialog.dismiss();
					result = true;
				}
				return result;
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.globalsearch_layout);
		editTextGS = (EditText) dialog.findViewById(R.id.editTextGS);
		GlobalSearch_listView = (ListView) dialog
				.findViewById(R.id.globalsearch_listView);
		// Outside touches do not cancel, and the window fills the screen, so the back key handled
		// above is the way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// A copy is filtered rather than the master list, because each text change empties
		// searchList; the unchecked cast relies on GlobalSearchList's clone returning a list of
		// SearchBean.
		searchList = (List<SearchBean>) Global.GlobalSearchList
				.clone();
		Global.dataAdapter = new GlobalSearchAdapter(context,
				R.layout.globalsearch, searchList);
		GlobalSearch_listView.setAdapter(Global.dataAdapter);
		// position indexes searchList as it stands at click time, which is the list the current
		// adapter was built on.
		GlobalSearch_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				if (Global.searchflag == 3) {
					// If a purchase was recorded globally, the current subject is marked purchased
					// first, so the Inapp check further down passes for it.
					if (sharedPreferences.getBoolean("InappDoneornot", false)) {
						editor.putBoolean("Inapp" + gas.getSubjectkey(), true);
						editor.commit();
					}
					// With more than one app object, ids start with a 1-based module number that
					// is stored 0-based, hence the minus one.
					if (Global.winobj.appobj.size() > 1) {
						// This test must come before the plain halfCircleOuterActivity test, since
						// contains would match that shorter name for these entries as well.
						if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivityfirst")) {

							String tagId = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity" + tagId);
							// A bare id such as "3" selects module 2; a non-numeric id throws
							// NumberFormatException.
							gas.setTagIdModule(Integer.parseInt(tagId) - 1);
							if(gas.isTablet()){
								context.startActivity(new Intent(
										"com.vellanex.grade9physics.halfCircleOuterActivityfirst"));	
									}else{
										context.startActivity(new Intent(
												"com.vellanex.grade9physics.halfCircleOuterActivityfirst_slab"));	
									}							
							
							ac.finish();
						} else if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivity")) {

							// Id form module&subInner: "3&2" gives module 2 and sub-inner circle
							// 2.
							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id halfCircleInnerActivity" + tagId[0]);
							gas.setTagIdModule(Integer.parseInt(tagId[0]) - 1);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							if(gas.isTablet()){
								context.startActivity(new Intent(
										"com.vellanex.grade9physics.halfCircleOuterActivity"));
									}else{
										context.startActivity(new Intent(
												"com.vellanex.grade9physics.halfCircleOuterActivity_slab"));	
									}
							
							
							ac.finish();
						} else {

							// Id form module&subInner&inner&task&viewName, so it needs five parts:
							// "2&1&4&7&intro" gives module 1, sub-inner 1, inner 4, task 7 and
							// view name "intro".
							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id else123 " + tagId[2]);
							gas.setTagIdModule(Integer.parseInt(tagId[0]) - 1);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							gas.setClickInnerCircleTagId(Integer
									.parseInt(tagId[2]));
							gas.setTaskid(Integer.parseInt(tagId[3]));
							gas.setHtmlviewname(tagId[4]);
							// Set before any access check, so it stays true even when a toast
							// blocks the jump.
							Global.searchclick = true;
							// Guests reach only the first module's sub-inner circles 0 to 2: for
							// "2&1&4&7&intro" the module is 1, so the sign-in toast shows.
							if (sharedPreferences.getBoolean("GuestLogin", false)) {
								if (gas.getTagIdModule() == 0
										&& gas.getClickSubInnerCircleTagId() < 3) {
									jumpToTaskLevel(position);
								} else {
									Toast.makeText(
											context,
											""
													+ context
															.getString(R.string.sign_in_text),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								// Signed-in users pass if the subject is purchased, or the item is
								// in modules 0 to 1 with sub-inner below 3, or Global.mainsubject
								// is set; for "2&1&4&7&intro" the second test lets the jump
								// through.
								if (sharedPreferences.getBoolean("Inapp"
										+ gas.getSubjectkey(), false)) {
									jumpToTaskLevel(position);
								} else if (gas.getTagIdModule() < 2
										&& gas.getClickSubInnerCircleTagId() < 3) {
									jumpToTaskLevel(position);
								} else {
									if (Global.mainsubject) {
										jumpToTaskLevel(position);

									} else {
										Toast.makeText(
												context,
												""
														+ context
																.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT).show();
									}
								}

							}

						}
					} else {

						// With one app object the module is fixed at 0 and the id carries no
						// module number, so every field shifts one place left compared with the
						// branch above.
						if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivity")) {

							String tagId = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity" + tagId);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId));
							if(gas.isTablet()){
							context.startActivity(new Intent(
									"com.vellanex.grade9physics.halfCircleOuterActivity"));
								}else{
									context.startActivity(new Intent(
											"com.vellanex.grade9physics.halfCircleOuterActivity_slab"));	
								}
							
							ac.finish();
						} else {

							// Id form subInner&inner&task&viewName: "2&5&3&summary" gives
							// sub-inner 2, inner 5, task 3 and view name "summary".
							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id else " + tagId[0]);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[0]));
							gas.setClickInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							gas.setTaskid(Integer.parseInt(tagId[2]));
							gas.setHtmlviewname(tagId[3]);
							Global.searchclick = true;
							if (sharedPreferences.getBoolean("GuestLogin", false)) {
								// In this branch a guest may open only sub-inner circle 1.
								if (gas.getClickSubInnerCircleTagId() == 1) {
									jumpToTaskLevel(position);
								} else {
									Toast.makeText(
											context,
											""
													+ context
															.getString(R.string.sign_in_text),
											Toast.LENGTH_SHORT).show();
								}

							} else {
								// Since the module was set to 0 just above, the second test
								// reduces to a sub-inner circle below 3.
								if (sharedPreferences.getBoolean("Inapp"
										+ gas.getSubjectkey(), false)) {
									jumpToTaskLevel(position);
								} else if (gas.getTagIdModule() < 2
										&& gas.getClickSubInnerCircleTagId() < 3) {
									jumpToTaskLevel(position);
								} else {
									if (Global.mainsubject) {
										jumpToTaskLevel(position);

									} else {
										Toast.makeText(
												context,
												""
														+ context
																.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT).show();
									}
								}
							}

						}

					}
				} else if (Global.searchflag == 2) {
					// Flag 2 lists subjects of the current channel; the id picks the subject
					// index.
					Global.refreshmoule = true;
					if (searchList.get(position).getTargetIntent().contains("module")) {

						String id = searchList.get(position).getId();
						Global.appid = Integer.parseInt(id);
						// Global.rootid, Global.channelid and the new Global.appid must all be
						// valid indexes into their lists, or get throws IndexOutOfBoundsException
						// before anything is built.
						gas.setSubjectkey(Global.rootarray
								.get(Global.rootid).getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getSubjectkey());
						if (sharedPreferences.getBoolean("InappDoneornot", false)) {
							editor.putBoolean("Inapp" + gas.getSubjectkey(),
									true);
							editor.commit();
						}
						// The instance is discarded, so only work started by its construction
						// takes effect.
						new MakeApp(context);

					}

				} else if (Global.searchflag == 1) {
					// Flag 1 lists channels and subjects across channels.
					Global.refreshmoule = true;
					if (searchList.get(position).getTargetIntent()
							.contains("goSalesTrainActivity")) {

						String id = searchList.get(position).getId();
						Log.i("", "id halfCircleOuterActivity" + id);
						// A bare id selects the channel before the channel screen starts.
						Global.channelid=Integer.parseInt(id);
						if(gas.isTablet()){
							context.startActivity(new Intent(
									"com.vellanex.grade9physics.goSalesTrainActivity"));
								}else{
									context.startActivity(new Intent(
											"com.vellanex.grade9physics.goSalesTrainActivity_slab"));	
								}
						ac.finish();
					} else if (searchList.get(position).getTargetIntent()
							.contains("module")) {

						// Id form channel&subject: "4&2" sets channel 4 and subject 2, then looks
						// up that subject's key.
						String[] id = searchList.get(position).getId()
								.split("&");
						Log.i("", "id halfCircleInnerActivity" + id[0]);
						Global.channelid = Integer.parseInt(id[0]);
						Global.appid = Integer.parseInt(id[1]);

						gas.setSubjectkey(Global.rootarray
								.get(Global.rootid).getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getSubjectkey());
						if (sharedPreferences.getBoolean("InappDoneornot", false)) {
							
							editor.putBoolean("Inapp" + gas.getSubjectkey(),
									true);
							editor.commit();
						}
						
						new MakeApp(context);
					}

				}
				// A host that finished to open another screen takes the dialog down with it.
				if (ac.isFinishing()) {
					dialog.dismiss();
				}
			}
		});

		// The dialog is shown before the text watcher is attached; the list starts unfiltered with
		// the full copy.
		dialog.show();
		editTextGS.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Log.i("Size of before.before aaa ", "before "
						+ s.toString().length() + " " + count);
				try {
					Log.i("Size of Global.GlobalSearchList ",
							Global.GlobalSearchList.size() + " "
									+ searchList.size() + "");
					try {
						// Removing the list from itself empties it in place, keeping the same
						// object the old adapter holds.
						searchList.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}

					Log.i("Size of before.before ", "before .. "
							+ s.toString());
					// An empty query matches every title because contains("") is true; "Force"
					// matches "Net force" since both sides are lowercased.
					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle()
								.toLowerCase().contains(s.toString().toLowerCase())) {
							searchList.add(Global.GlobalSearchList.get(i));
						}
					}

					// A new adapter per keystroke keeps the click positions aligned with the
					// refilled list.
					Global.dataAdapter = new GlobalSearchAdapter(context,
							R.layout.globalsearch, searchList);
					GlobalSearch_listView.setAdapter(Global.dataAdapter);
					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Same search and navigation as the dialog version, but driven through views the caller
	 * already has on screen; the parent layout is shown or hidden as the query changes.
	 */
	public void showGlobalSearchDialog(EditText editTextGS,
			ListView GlobalSearch_listView, LinearLayout globalsearch_listview_ll_parent) {
		this.editTextGS = editTextGS;
		this.GlobalSearch_listView = GlobalSearch_listView;
		this.globalsearch_listview_ll_parent=globalsearch_listview_ll_parent;
			// Reassigning the static list here replaces whatever list an earlier call or instance
			// was filtering.
			searchList = (List<SearchBean>) Global.GlobalSearchList.clone();
			Global.dataAdapter = new GlobalSearchAdapter(context,
					R.layout.globalsearch, searchList);
			GlobalSearch_listView.setAdapter(Global.dataAdapter);
		
		// Mirrors the dialog's click logic, except that flag 2 checks the network before building
		// and there is no dialog to dismiss afterwards.
		GlobalSearch_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				if (Global.searchflag == 3) {
					if (sharedPreferences.getBoolean("InappDoneornot", false)) {
						editor.putBoolean("Inapp" + gas.getSubjectkey(), true);
						editor.commit();
					}
					if (Global.winobj.appobj.size() > 1) {
						if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivityfirst")) {

							String tagId = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity" + tagId);
							// The ids follow the same formats as the dialog handler: a bare
							// 1-based module number here, module&subInner for the next branch, and
							// five parts for task entries.
							gas.setTagIdModule(Integer.parseInt(tagId) - 1);
							if(gas.isTablet()){
								context.startActivity(new Intent(
										"com.vellanex.grade9physics.halfCircleOuterActivityfirst"));	
									}else{
										context.startActivity(new Intent(
												"com.vellanex.grade9physics.halfCircleOuterActivityfirst_slab"));	
									}							
							
							ac.finish();
						} else if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivity")) {

							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id halfCircleInnerActivity" + tagId[0]);
							gas.setTagIdModule(Integer.parseInt(tagId[0]) - 1);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							if(gas.isTablet()){
								context.startActivity(new Intent(
										"com.vellanex.grade9physics.halfCircleOuterActivity"));
									}else{
										context.startActivity(new Intent(
												"com.vellanex.grade9physics.halfCircleOuterActivity_slab"));	
									}
							
							
							ac.finish();
						} else {

							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id else " + tagId[0]);
							gas.setTagIdModule(Integer.parseInt(tagId[0]) - 1);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							gas.setClickInnerCircleTagId(Integer
									.parseInt(tagId[2]));
							gas.setTaskid(Integer.parseInt(tagId[3]));
							gas.setHtmlviewname(tagId[4]);
							Global.searchclick = true;
							// Same access rules as the dialog: a guest needs module 0 with
							// sub-inner below 3; signed-in users need a purchase, an item in
							// modules 0 to 1 below sub-inner 3, or Global.mainsubject.
							if (sharedPreferences.getBoolean("GuestLogin", false)) {
								if (gas.getTagIdModule() == 0
										&& gas.getClickSubInnerCircleTagId() < 3) {
									jumpToTaskLevel(position);
								} else {
									Toast.makeText(
											context,
											""
													+ context
															.getString(R.string.sign_in_text),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								if (sharedPreferences.getBoolean("Inapp"
										+ gas.getSubjectkey(), false)) {
									jumpToTaskLevel(position);
								} else if (gas.getTagIdModule() < 2
										&& gas.getClickSubInnerCircleTagId() < 3) {
									jumpToTaskLevel(position);
								} else {
									if (Global.mainsubject) {
										jumpToTaskLevel(position);

									} else {
										Toast.makeText(
												context,
												""
														+ context
																.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT).show();
									}
								}

							}

						}
					} else {
						// Single-app case: module fixed at 0, and the ids drop the leading module
						// number.
						if (searchList.get(position).getTargetIntent()
								.contains("halfCircleOuterActivity")) {

							String tagId = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity" + tagId);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId));
							if(gas.isTablet()){
							context.startActivity(new Intent(
									"com.vellanex.grade9physics.halfCircleOuterActivity"));
								}else{
									context.startActivity(new Intent(
											"com.vellanex.grade9physics.halfCircleOuterActivity_slab"));	
								}
							
							ac.finish();
						} else {

							String[] tagId = searchList.get(position).getId()
									.split("&");
							Log.i("", "id else " + tagId[0]);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer
									.parseInt(tagId[0]));
							gas.setClickInnerCircleTagId(Integer
									.parseInt(tagId[1]));
							gas.setTaskid(Integer.parseInt(tagId[2]));
							gas.setHtmlviewname(tagId[3]);
							Global.searchclick = true;
							// As in the dialog, a guest may open only sub-inner circle 1 here.
							if (sharedPreferences.getBoolean("GuestLogin", false)) {
								if (gas.getClickSubInnerCircleTagId() == 1) {
									jumpToTaskLevel(position);
								} else {
									Toast.makeText(
											context,
											""
													+ context
															.getString(R.string.sign_in_text),
											Toast.LENGTH_SHORT).show();
								}

							} else {
								if (sharedPreferences.getBoolean("Inapp"
										+ gas.getSubjectkey(), false)) {

									jumpToTaskLevel(position);

								} else if (gas.getTagIdModule() < 2
										&& gas.getClickSubInnerCircleTagId() < 3) {

									jumpToTaskLevel(position);

								} else {
									if (Global.mainsubject) {
										jumpToTaskLevel(position);

									} else {
										Toast.makeText(
												context,
												""
														+ context
																.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT).show();
									}
								}
							}

						}

					}
				} else if (Global.searchflag == 2) {
					// The connectivity check runs first and the result is then read back from the
					// application object; offline, no navigation state changes and only the
					// network toast shows.
					NetworkStatus networkStatus = new NetworkStatus();
					networkStatus.getConnectivityStatusString(context);
					if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){

					Global.refreshmoule = true;
					if (searchList.get(position).getTargetIntent().contains("module")) {

						String id = searchList.get(position).getId();
						Global.appid = Integer.parseInt(id);
						gas.setSubjectkey(Global.rootarray
								.get(Global.rootid).getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getSubjectkey());
						if (sharedPreferences.getBoolean("InappDoneornot", false)) {
							editor.putBoolean("Inapp" + gas.getSubjectkey(),
									true);
							editor.commit();
						}
						
						new MakeApp(context);
					}

				}else{
					Toast.makeText(context, context.getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
					
				} else if (Global.searchflag == 1) {
					// Channel and cross-channel subject selection follows the same id formats as
					// the dialog version, with no network check.
					Global.refreshmoule = true;
					if (searchList.get(position).getTargetIntent()
							.contains("goSalesTrainActivity")) {

						String id = searchList.get(position).getId();
						Log.i("", "id halfCircleOuterActivity" + id);
						Global.channelid=Integer.parseInt(id);
						if(gas.isTablet()){
							context.startActivity(new Intent(
									"com.vellanex.grade9physics.goSalesTrainActivity"));
								}else{
									context.startActivity(new Intent(
											"com.vellanex.grade9physics.goSalesTrainActivity_slab"));	
								}
						ac.finish();
					} else if (searchList.get(position).getTargetIntent()
							.contains("module")) {

						String[] id = searchList.get(position).getId()
								.split("&");
						Log.i("", "id halfCircleInnerActivity" + id[0]);
						Global.channelid = Integer.parseInt(id[0]);
						Global.appid = Integer.parseInt(id[1]);

						gas.setSubjectkey(Global.rootarray
								.get(Global.rootid).getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getSubjectkey());
						if (sharedPreferences.getBoolean("InappDoneornot", false)) {
							
							editor.putBoolean("Inapp" + gas.getSubjectkey(),
									true);
							editor.commit();
						}
						
						new MakeApp(context);
					}

				}			
			}
		});
		editTextGS.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Log.i("Size of before.before bbb ", "before "
						+ s.toString().length() + " " + count);
				try {
					// A non-empty query shows the results panel and an empty one hides it, so
					// clearing the field closes the list.
					if (s.toString().length() > 0) {
						// The quiz-related Global flags are touched only when the host's recorded
						// class name equals "NewQuiz", ignoring case; a null name throws here and
						// the outer catch skips the refresh.
						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandler=1;
							Global.isGlobalSearchShowing=true;
						}
						globalsearch_listview_ll_parent.setVisibility(View.VISIBLE);
					} else {
						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandlerLB=1;
							Global.isGlobalSearchShowing=false;
						}
						globalsearch_listview_ll_parent.setVisibility(View.GONE);
					}
					Log.i("Size of Global.GlobalSearchList ",
							Global.GlobalSearchList.size() + " " + searchList.size() + "");
					try {
						searchList.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}

					Log.i("Size of before.before ", "before .. " + s.toString());
					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
							searchList.add(Global.GlobalSearchList.get(i));
						}
					}
					Log.i("","searchList.size : "+searchList.size());
					// No matches clears the NewQuiz showing flag as empty text does, although the
					// panel itself stays visible.
					if (searchList.size() == 0) {
						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandlerLB=1;
							Global.isGlobalSearchShowing=false;
						}
					}

					Global.dataAdapter = new GlobalSearchAdapter(context,
							R.layout.globalsearch, searchList);
					GlobalSearch_listView.setAdapter(Global.dataAdapter);
					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	
		
		
		
	}

	/**
	 * Opens the screen for one task entry, chosen by the entry's image type: video, quiz, tutorial
	 * or flashcard, compared ignoring case, each with a tablet action or a _slab action. Any other
	 * type starts nothing and leaves the host open. The caller has already stored module, circle,
	 * task and view name on the application object, so the next screen reads its target from
	 * there.
	 */
	public void jumpToTaskLevel(int position) {
		NetworkStatus networkStatus = new NetworkStatus();
		// The check must run before getNetworkStatus is read, since the comparison below uses the
		// status string it leaves on the application object.
		networkStatus.getConnectivityStatusString(context);
		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
		
		if (searchList.get(position).getImage().equalsIgnoreCase("video")) {
			if(gas.isTablet()){
			context.startActivity(new Intent(
					"com.vellanex.grade9physics.videoViewActivity"));
				}else{
					context.startActivity(new Intent(
							"com.vellanex.grade9physics.videoViewActivity_slab"));	
				}
			// The host is finished after launching, so returning from the task screen does not
			// come back to the search.
			ac.finish();
		} else if (searchList.get(position).getImage().equalsIgnoreCase("quiz")) {
			if(gas.isTablet()){
			context.startActivity(new Intent(
					"com.vellanex.grade9physics.newQuiz"));
				}else{
					context.startActivity(new Intent(
							"com.vellanex.grade9physics.newQuiz_slab"));	
				}
			ac.finish();

		} else if (searchList.get(position).getImage()
				.equalsIgnoreCase("tutorial")) {
			if(gas.isTablet()){
			context.startActivity(new Intent(
					"com.vellanex.grade9physics.tutorialActivity"));
				}else{
					context.startActivity(new Intent(
							"com.vellanex.grade9physics.tutorialActivity_slab"));	
				}
			ac.finish();

		} else if (searchList.get(position).getImage()
				.equalsIgnoreCase("flashcard")) {
			if(gas.isTablet()){
			context.startActivity(new Intent(
					"com.vellanex.grade9physics.flashcard"));
				}else{
					context.startActivity(new Intent(
							"com.vellanex.grade9physics.flashcard_slab"));	
				}
			ac.finish();

		}
	}else{
		// Offline, the navigation state the caller already set and Global.searchclick stay as they
		// are; only the toast is shown.
		Toast.makeText(context, context.getString(R.string.network_error),
				Toast.LENGTH_LONG).show();
	}
		}

}
