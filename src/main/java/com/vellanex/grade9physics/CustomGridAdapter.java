/*
 * Binds GridBean items into grid rows and decides what a tap on a row opens. The constructor keeps
 * the application object and opens one SecurePreferences store, with one editor, for the whole
 * adapter. getView inflates a row or reuses a recycled one, stores the position as the row id, and
 * fills in image, title and tick. The click listener turns that id back into an index into
 * gas.getImagename() and checks network, login, module, item index and purchase state. Depending
 * on those checks it launches a content screen and finishes HalfCircleOuterActivity.activity,
 * shows a sign-in dialog, or starts a purchase screen for a result.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Adapter over GridBean items. The same list object is handed to ArrayAdapter and kept in the data
 * field, so getCount and data.get(position) read one list.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	/**
	 * Application object that holds the navigation state read and written on each click: subject
	 * key, module tag id, sub-inner-circle tag id, clicked tag id, item names, tablet flag and
	 * network status.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Layout resource inflated for each new row; it must contain grid_imageId, grid_textId and
	 * green_tick_image, or the holder fields would be null.
	 */
	int layoutResourceId;
	/**
	 * Encrypted preference store shared with the rest of the app by name. It holds GuestLogin,
	 * InappDoneornot, Inapp plus subject key, user_key and GooglePlusLogin.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor created in the constructor and reused by the click handler and every Sign In
	 * button. Each group of puts is followed by commit, which writes synchronously before the next
	 * screen starts.
	 */
	SharedPreferences.Editor editor;
	/**
	 * This initial empty list is replaced by the constructor argument, so the adapter never uses
	 * it.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Kept as a field so that a Cancel button listener can refer to the dialog it belongs to. Each
	 * new dialog overwrites the field, so Cancel acts on the most recently shown dialog.
	 */
	AlertDialog alertDialog;
	/**
	 * Must be an Activity: getView casts it to get a LayoutInflater, and the purchase path calls
	 * startActivityForResult on it. An application context would throw ClassCastException on the
	 * first inflation.
	 */
	private Context context;

	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// The cast succeeds only when the manifest's application class is GlobalApplicationClass;
		// otherwise construction fails with ClassCastException.
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// The store name is "sharedPreferences_" plus the package name, e.g.
		// "sharedPreferences_com.vellanex.grade9physics". Any other class that opens the same name
		// reads and writes the same keys.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_"+ context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Returns one grid cell. New rows are inflated and wired once, recycled rows are reused
	 * through their RowHolder, and both then get fresh id and content for this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		RowHolder holder = null;

		// ListView-style recycling passes a previously returned row as convertView. Only a null
		// convertView needs inflation, holder lookup, font setup and a click listener.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// attachToRoot is false because the grid attaches the row itself; parent is passed
			// only so the row's layout params are resolved against it.
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new RowHolder();
			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image = (ImageView) row
					.findViewById(R.id.green_tick_image);
			// The font asset is loaded once per inflated row, not per bind, because recycled rows
			// keep the typeface already set on their TextView.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/forumregular.ttf"));
			// Storing the holder lets the recycled branch below recover the three child views
			// without findViewById.
			row.setTag(holder);
			// The listener is attached only to newly inflated rows. Recycled rows keep it, and it
			// reads the row's current id.
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Copies a general purchase flag into a per-subject flag before any gate runs.
					// For example, with subject key 7, key "Inapp7" is set true. The checks of
					// "Inapp" plus subject key further down therefore already see the purchase
					// made through InappDoneornot.
					if (sharedPreferences.getBoolean("InappDoneornot", false)) {
						editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
						editor.commit();
					}
					// When this static flag is false, the whole login, module and purchase gate
					// and the network check are skipped, and the item opens directly in the last
					// branch of this method.
					if(Global.serversideornot){
						NetworkStatus ns= new NetworkStatus();
						// The returned string is discarded. The decision on the next line reads
						// the status kept in gas, which must hold the current value by this point.
						ns.getConnectivityStatusString(context);
						// Only an exact, case-insensitive match of this literal counts as offline;
						// any other status text lets the tap through.
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
							// Row ids are zero-based positions, and the stored tag id is
							// one-based: tapping the first cell (id 0) stores 1, the third cell
							// (id 2) stores 3.
							gas.setClickInnerCircleTagId(v.getId()+1);
							Log.d("id","id"+v.getId());
							// Access depends on login type, module, item index and purchase state
							if (Global.winobj.appobj.size() > 1) {
								// Guest users in the multi-subject case may open items only in
								// module 0; everything else shows the sign-in prompt.
								if (sharedPreferences.getBoolean("GuestLogin", false)) {
									// Within module 0, guests get the entries whose
									// sub-inner-circle tag id is 0, 1 or 2. A value of 3 or more
									// falls through to the sign-in dialog.
									if (gas.getTagIdModule()==0) {
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if(gas.isTablet()){
												// The item's name is looked up by the row id in
												// gas.getImagename() and matched case-insensitively
												// against four names. Tablets use the plain actions,
												// other devices the _slab variants. A name outside
												// the four starts nothing, but the outer activity is
												// still finished after the chain.
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
												}
											} else{
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
												}
											}
											// The outer screen is finished only after the new
											// activity has been requested, so the user returns
											// past it rather than to it.
											HalfCircleOuterActivity.activity.finish();
										}else{
											// setCancelable(false) means back and outside taps do
											// nothing; only Sign In or Cancel closes the prompt.
											alertDialog = new AlertDialog.Builder(context)
													.setMessage("You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton("Sign In",new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog,int id) {
															// Sign In ends the guest session in the store: guest
															// and Google Plus flags become false and user_key
															// becomes an empty string, all in one commit.
															// Statemanage and Global.flag are set to 1 before
															// the sign-in screen starts, so that screen sees
															// them on launch.
															editor.putBoolean("GuestLogin", false);
															editor.putString("user_key", "");
															editor.putBoolean("GooglePlusLogin",false);
															editor.commit();
															gas.setStatemanage(1);
															Global.flag=1;
															// The tablet check picks the plain sign-in action;
															// other devices get its _slab variant. The outer
															// screen is finished in both cases.
															if (gas.isTablet()) 
																context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity"));
															else
																context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity_slab"));
															HalfCircleOuterActivity.activity.finish();
														}
													})
													.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog,int which) {
															// Cancel closes the dialog through the stored field
															// without changing any stored flag.
															alertDialog.cancel();
														}
													}).show();
										}
									} else{
										// A guest tapping any cell in module 1 or higher always
										// gets the sign-in prompt, whatever the item index.
										alertDialog = new AlertDialog.Builder(context)
												.setMessage("You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton("Sign In",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.putBoolean("GooglePlusLogin",false);
														editor.commit();
														gas.setStatemanage(1);
														Global.flag=1;
														if (gas.isTablet()) 
															context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity"));
														else
															context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity_slab"));
														HalfCircleOuterActivity.activity.finish();
													}
												})
												.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														alertDialog.cancel();
													}
												}).show();
									}
								} else {
									// Signed-in users get modules 0 and 1 with sub-inner-circle
									// tag ids 0 to 2 without a purchase check.
									if (gas.getTagIdModule()<2) {
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if(gas.isTablet()){
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
												}
											} else{
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
												}
											}
											HalfCircleOuterActivity.activity.finish();
										}else{
											// Past the free range, the per-subject purchase flag
											// written on tap or by the purchase screen unlocks
											// every item.
											if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)){
												if(gas.isTablet()){
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
													}
												} else{
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
													}
												}
												HalfCircleOuterActivity.activity.finish();
											}else{
												// Without a purchase, a true Global.mainsubject
												// still opens the item; only a false value leads to
												// the purchase screen.
												if(Global.mainsubject){
													if(gas.isTablet()){
														if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
															context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
															context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
															Global.type ="tutorial";
															context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
															context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
														}
													}	else{
														if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
															context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
															context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
															Global.type ="tutorial";
															context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
														} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
															context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
														}
													}
													HalfCircleOuterActivity.activity.finish();
												}else{
													// The market string picks the purchase screen: on a
													// case-insensitive match, an explicit InAppActivity;
													// otherwise the MasterInAppClass action. Request
													// code 1 routes the result to the hosting activity's
													// onActivityResult, and the outer screen is not
													// finished here.
													if (Global.market.equalsIgnoreCase("kindle"))
														((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
													else
														((Activity) context).startActivityForResult(new Intent("com.vellanex.grade9physics.MasterInAppClass"), 1);
												}
											}
										}
									}	else{
										// Modules 2 and higher have no free items for signed-in
										// users; access needs the per-subject purchase flag or
										// Global.mainsubject.
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)){
											if(gas.isTablet()){
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
												}
											} else{
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
												}
											}
											HalfCircleOuterActivity.activity.finish();
										}else{
											if(Global.mainsubject){
												if(gas.isTablet()){
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
													}
												}	else{
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
													}
												}
												HalfCircleOuterActivity.activity.finish();
											}else{
												if (Global.market.equalsIgnoreCase("kindle"))
													((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
												else
													((Activity) context).startActivityForResult(new Intent("com.vellanex.grade9physics.MasterInAppClass"), 1);
											}
										}
									}
								}
							} else{
								// Single-subject case: a guest may open only the item whose
								// sub-inner-circle tag id is exactly 1. Values 0, 2 or higher show
								// the sign-in prompt.
								if (sharedPreferences.getBoolean("GuestLogin", false)) {
									if (gas.getClickSubInnerCircleTagId() ==1) {
										if(gas.isTablet()){
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
												context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type ="tutorial";
												context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
												context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
											}
										} else{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
												context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type ="tutorial";
												context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
												context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									} else{
										alertDialog = new AlertDialog.Builder(context)
												.setMessage("You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton("Sign In",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.putBoolean("GooglePlusLogin",false);
														editor.commit();
														gas.setStatemanage(1);
														Global.flag=1;
														if (gas.isTablet()) 
															context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity"));
														else
															context.startActivity(new Intent("com.vellanex.grade9physics.createAccountAndSignInActivity_slab"));
														HalfCircleOuterActivity.activity.finish();
													}
												})
												.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														alertDialog.cancel();
													}
												}).show();
									}
								} else {
									// Signed-in single-subject users get sub-inner-circle tag ids
									// 0 to 2 free, with no module check. Higher ids follow the
									// same purchase-flag and Global.mainsubject rules as the
									// multi-subject branch.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if(gas.isTablet()){
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
												context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type ="tutorial";
												context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
												context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
											}
										} else{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
												context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type ="tutorial";
												context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
											} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
												context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									}else{
										// Here "Inapp" plus subject key is read after the copy at
										// the top of the listener, so a set InappDoneornot counts
										// as bought.
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)){
											if(gas.isTablet()){
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
												}
											} else{
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
													context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
													Global.type ="tutorial";
													context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
												} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
													context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
												}
											}
											HalfCircleOuterActivity.activity.finish();
										}else{
											if(Global.mainsubject){
												if(gas.isTablet()){
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
													}
												}	else{
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
														context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
														context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
														Global.type ="tutorial";
														context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
													} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
														context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
													}
												}
												HalfCircleOuterActivity.activity.finish();
											}else{
												if (Global.market.equalsIgnoreCase("kindle"))
													((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
												else
													((Activity) context).startActivityForResult(new Intent("com.vellanex.grade9physics.MasterInAppClass"), 1);
											}
										}
									}
								}
							}
						}else{
							// When offline, the tap only shows a long toast; the clicked tag id is
							// not updated and no screen starts.
							Toast.makeText(context, context.getString(R.string.network_error),Toast.LENGTH_LONG).show();
						}
					}	else{
						// Gating is off, so the tap records the one-based tag id and opens the
						// item by name, with no network, login or purchase check.
						gas.setClickInnerCircleTagId(v.getId()+1);
						Log.d("id","id"+v.getId());
						if(gas.isTablet()){
							if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
								context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
								context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
								Global.type ="tutorial";
								context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
								context.startActivity(new Intent("com.vellanex.grade9physics.flashcard"));
							}
						} else{
							if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
								context.startActivity(new Intent("com.vellanex.grade9physics.videoViewActivity_slab"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
								context.startActivity(new Intent("com.vellanex.grade9physics.newQuiz_slab"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
								Global.type ="tutorial";
								context.startActivity(new Intent("com.vellanex.grade9physics.tutorialActivity_slab"));
							} else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
								context.startActivity(new Intent("com.vellanex.grade9physics.flashcard_slab"));
							}
						}
						HalfCircleOuterActivity.activity.finish();
					}
				}
			});

		} else {
			// A recycled row already has its holder, font and click listener from inflation; only
			// its content needs rebinding.
			holder = (RowHolder) row.getTag();
		}

		// Id, image, title and tick are refreshed on every call, because a recycled row may still
		// show another item's values. The click handler uses the id as the zero-based index into
		// gas.getImagename() and stores id+1 as the clicked tag id.
		row.setId(position);
		// Position indexes the same list the adapter counts, so it stays within range while the
		// list is not changed during layout.
		GridBean item = data.get(position);
		// Only a green flag of exactly 1 shows the tick; 0 or any other value hides it.
		if (item.getGreenflag() == 1) {
			holder.green_tick_image.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the tick's space in the layout, so image and title do not shift
			// between ticked and unticked cells.
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		// getImageId supplies a Bitmap that is set directly on the image view.
		holder.imageItem.setImageBitmap(item.getImageId());
		holder.txtTitle.setText(item.getImageText());
		Log.d("111111111", "" + item.getImageText());
		return row;

	}

	/**
	 * Holds the three child views found at inflation, so rebinding a recycled row needs no view
	 * lookups. Being static, it keeps no reference to the adapter.
	 */
	static class RowHolder {
		ImageView imageItem;
		TextView txtTitle;
		ImageView green_tick_image;
	}

}
