/*
 * Builds the shared search list, Global.GlobalSearchList, out of SearchBean entries, each holding
 * a title, an image name, an id string and a target intent action. When gas.isTablet() is false,
 * the action is a separate name ending in _slab. Three methods each fill the list for one screen
 * level: channels with their subjects, the subjects of the current channel, or modules with their
 * chapters and each chapter's videos, quizzes, tutorials and flashcards. Each method first sets
 * Global.searchflag to 1, 2 or 3 and then adds entries only when the list is empty, so whichever
 * method runs against an empty list decides its contents. Ids join positions and task fields with
 * '&'.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * The built list lives in static Global state, not in the instance, so it outlives the instance.
 * The instance only keeps the application object, the preference store and the user key read at
 * construction.
 */
public class GlobalSearchData {
	Context mContext;
	/**
	 * Opened through SecurePreferences under the name "sharedPreferences_" plus the package name.
	 * The build reads the user key and the per-module submodule counts from it.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Read once in the constructor, with an empty-string default. It forms part of every
	 * submodule-count key, so a later change to the stored "user_key" is not seen by this
	 * instance.
	 */
	private String userKey;
	/**
	 * Supplies the module count, the subject key and the tablet test that picks between each
	 * action name and its _slab form.
	 */
	private GlobalApplicationClass gas;

	public GlobalSearchData(Context ctx){
		this.mContext=ctx;
		// The cast throws ClassCastException if the application object is not a
		// GlobalApplicationClass, so construction needs a context from this app.
		gas=((GlobalApplicationClass)mContext.getApplicationContext());
		sharedPreferences=new SecurePreferences(mContext,"sharedPreferences_"+mContext.getPackageName());

		editor=sharedPreferences.edit();

		userKey=sharedPreferences.getString("user_key", "");
	}
	/**
	 * Walks Global.winobj.appobj in one of two layouts and appends module, chapter and content
	 * entries in depth-first order. Each module comes first, then each chapter, then that
	 * chapter's videos, quizzes, tutorials and flashcards in that fixed order.
	 */
	public void  getDataForGlobalSearch()
	{
		// Any exception, such as an index past the end of a list or a null source string, ends the
		// build. The entries added so far are removed, so a later call builds the list anew.
		try{
			String moduletitle;
			String moduletitleimage;
			String moduletitleid;
			Log.d("SearchListTotalModule()","SearchListTotalModule()"+gas.getTotalModule());
			// The flag is set before the emptiness test, so it changes even when the existing list
			// is kept as is.
			Global.searchflag=3;
			// A non-empty list is left untouched. Nothing here clears it after a successful build,
			// so a rebuild needs the list emptied first.
			if(Global.GlobalSearchList.size()<=0)
			{
				Log.d("inar SearchListTotalModule()","inar SearchListTotalModule()"+gas.getTotalModule());
				// With more than one app object, each object is a module with its own chapter
				// list. With zero or one, the else branch treats the chapters of the first object
				// as the top level.
				if(Global.winobj.appobj.size()>1){


					// The loop runs one-based and inclusive up to getTotalModule() and reads index
					// i-1. appobj must therefore hold at least that many objects, or get throws
					// and the catch empties the list.
					for(int i = 1; i <= gas.getTotalModule(); i++){
						SearchBean sb = new SearchBean();

						moduletitle=Global.winobj.appobj.get(i-1).getApptitle();
						moduletitleimage=Global.winobj.appobj.get(i-1).getAppimagename();
						// Module ids are one-based: the first module gets "1".
						moduletitleid=String.valueOf(i);
						sb.setTitle(moduletitle);
						sb.setImage(moduletitleimage);
						sb.setId(moduletitleid);

						if(gas.isTablet()){
							sb.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivityfirst");
						}else{
							sb.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivityfirst_slab");
						}

						Global.GlobalSearchList.add(sb);

						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+i +"_"+userKey+"_", 0));
						// The chapter count per module comes from the store under
						// "totalsubmodule_" + subject key + "_" + module + "_" + user key + "_".
						// For subject key "phy", module 2 and user key "u7", that is
						// "totalsubmodule_phy_2_u7_". When the key is absent the default is 1, so
						// at least one chapter is read for every module.
						for(int j = 1; j <= sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+i +"_"+userKey+"_", 1); j++){
							SearchBean sb1 = new SearchBean();
							String submoduletitle;
							// Reads chapter j-1 of module i-1, so each chapter list must hold at
							// least the stored count of entries.
							submoduletitle=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle();
							String submoduletitleimage;
							submoduletitleimage=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubimageview();

							String submoduletitleid;
							// Chapter ids join module and chapter with '&'. For example, module 2,
							// chapter 3 gives "2&3".
							submoduletitleid=String.valueOf(i)+"&"+ String.valueOf(j);
							sb1.setTitle(submoduletitle);
							sb1.setImage(submoduletitleimage);
							sb1.setId(submoduletitleid);

							if(gas.isTablet()){
								sb1.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivity");
							}else{
								sb1.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivity_slab");
							}

							Global.GlobalSearchList.add(sb1);

							String htmlViewName;
							SearchBean sb2;
							// Content entries are added only when the chapter's flag for that kind
							// is true. Its list size is read once, before the loop.
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isVideobool()){
								int videosize = Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().size();
								for(int k = 0; k < videosize; k++){
									String submoduletitle1,submoduletitleimage1,submoduletitleid1;

									// Order number and task id go into the id so each content
									// entry can be told apart within its chapter.
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getTaskid();

									// Use the first video source whose name contains "hd", else the SD video
									if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getStreamingvideo().contains("hd")){
										// Sources are tried in the order streaming, HD, SD,
										// mobile, HTTP. The test is a plain substring match, so
										// "hd" anywhere in the string selects that source.
										htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getStreamingvideo();
									}
									else{
										if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHdvideo().contains("hd")){
											htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHdvideo();
										}
										else{
											if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo().contains("hd")){
												htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo();
											}
											else{
												if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getMobilevideo().contains("hd")){
													htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getMobilevideo();
												}
												else{
													if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHttpvideo().contains("hd")){
														htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getHttpvideo();
													}
													else{
														htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getVideolist().get(k).getSdvideo();
													}
												}

											}
										}
									}

									sb2 = new SearchBean();

									submoduletitle1=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle();
									// In content entries the image field carries a fixed kind word
									// instead of an image name. The title repeats the chapter
									// subtitle, so every item of a chapter shows the chapter's
									// title.
									submoduletitleimage1="video";
									// Content ids have five '&' parts. For example, module 2,
									// chapter 3, order 1, task 57 and source "v_hd.mp4" give
									// "2&3&1&57&v_hd.mp4".
									submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
									sb2.setTitle(submoduletitle1);
									sb2.setImage(submoduletitleimage1);
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.grade9physics.videoViewActivity");
									}else{
										sb2.setTargetIntent("com.vellanex.grade9physics.videoViewActivity_slab");
									}
									sb2.setId(submoduletitleid1);

									Global.GlobalSearchList.add(sb2);
								}
							}

							// Quiz entries follow the same pattern, but the last id part is the
							// quiz HTML view rather than a chosen video source.
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isQuizbool()){
								int quizsize = Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().size();
								for(int k = 0; k < quizsize; k++){
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getOrderno();




									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getTaskid();
									// Assigns htmlViewName, which was declared before the video
									// block and is reused here.
									htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getQuizlist().get(k).getQuizhtmlview();


									sb2 = new SearchBean();

									String submoduletitle1,submoduletitleimage1,submoduletitleid1;


									submoduletitle1=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle();
									submoduletitleimage1="quiz";
									submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
									sb2.setTitle(submoduletitle1);
									sb2.setImage(submoduletitleimage1);
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.grade9physics.newQuiz");
									}else{
										sb2.setTargetIntent("com.vellanex.grade9physics.newQuiz_slab");
									}
									sb2.setId(submoduletitleid1);

									Global.GlobalSearchList.add(sb2);
								}
							}

							// Tutorial entries use the tutorial HTML view as the last id part,
							// with image word "tutorial".
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isTutorialbool()){
								int tutorialsize = Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().size();
								for(int k = 0; k < tutorialsize; k++){
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getTaskid();
									htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getTutoriallist().get(k).getTutorialhtmlview();
									sb2 = new SearchBean();


									String submoduletitle1,submoduletitleimage1,submoduletitleid1;


									submoduletitle1=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle();
									submoduletitleimage1="tutorial";
									submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
									sb2.setTitle(submoduletitle1);
									sb2.setImage(submoduletitleimage1);
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.grade9physics.tutorialActivity");
									}else{
										sb2.setTargetIntent("com.vellanex.grade9physics.tutorialActivity_slab");
									}
									sb2.setId(submoduletitleid1);

									Global.GlobalSearchList.add(sb2);
								}
							}

							// Flashcard entries come last for each chapter, using the flashcard
							// HTML view and image word "flashcard".
							if(Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).isCardbool()){
								int flashcardsize = Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().size();
								for(int k = 0; k < flashcardsize; k++){
									int orderno=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getOrderno();
									int taskid=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getTaskid();
									htmlViewName=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getFlashcardlist().get(k).getFlashcardhtmlview();
									sb2 = new SearchBean();
									String submoduletitle1,submoduletitleimage1,submoduletitleid1;


									submoduletitle1=Global.winobj.appobj.get(i-1).getChepterlist().get(j-1).getSubtitle();
									submoduletitleimage1="flashcard";
									submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
									sb2.setTitle(submoduletitle1);
									sb2.setImage(submoduletitleimage1);
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.grade9physics.flashcard");
									}else{
										sb2.setTargetIntent("com.vellanex.grade9physics.flashcard_slab");
									}
									sb2.setId(submoduletitleid1);

									Global.GlobalSearchList.add(sb2);
								}
							}
						}
					}
				}

				else{
					// Here getTotalModule() is used as the count of chapters of the first app
					// object. An empty appobj makes get(0) throw, and the catch then empties the
					// list.
					for(int i = 1; i <= gas.getTotalModule(); i++){
						SearchBean sb = new SearchBean();

						// Each chapter of the first app object becomes a top-level entry with a
						// one-based id such as "2". Because this layout has no chapter level, its
						// entries have no "i&j" ids.
						moduletitle=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubtitle();
						moduletitleimage=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubimageview();
						moduletitleid=String.valueOf(i);
						sb.setTitle(moduletitle);
						sb.setImage(moduletitleimage);
						sb.setId(moduletitleid);

						if(gas.isTablet()){
							// Top-level entries here get the same action as chapter entries in the
							// multi-module branch, not the "first" action given to modules there.
							sb.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivity");
						}else{
							sb.setTargetIntent("com.vellanex.grade9physics.halfCircleOuterActivity_slab");
						}

						Global.GlobalSearchList.add(sb);

						Log.d("submodulelength","submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+i +"_"+userKey+"_", 0));
						// No stored submodule count is read in this branch. Content hangs directly
						// under chapter i.
						if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).isVideobool()){
							int videosize = Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().size();
							for(int k = 0; k < videosize; k++){
								String htmlViewName;
								SearchBean sb2;
								String submoduletitle1,submoduletitleimage1,submoduletitleid1;


								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getTaskid();

								// Use the first video source whose name contains "hd", else the SD video
								if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getStreamingvideo().contains("hd")){
									htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getStreamingvideo();
								}
								else{
									if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getHdvideo().contains("hd")){
										htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getHdvideo();
									}
									else{
										if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getSdvideo().contains("hd")){
											htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getSdvideo();
										}
										else{
											if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getMobilevideo().contains("hd")){
												htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getMobilevideo();
											}
											else{
												if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getHttpvideo().contains("hd")){
													htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getHttpvideo();
												}
												else{
													htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().get(k).getSdvideo();
												}
											}

										}
									}
								}

								sb2 = new SearchBean();

								submoduletitle1=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubtitle();
								submoduletitleimage1="video";
								// With no chapter part, content ids here have four parts. For
								// example, chapter 2, order 1, task 57 and source "v_hd.mp4" give
								// "2&1&57&v_hd.mp4", one part fewer than in the multi-module
								// branch.
								submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
								sb2.setTitle(submoduletitle1);
								sb2.setImage(submoduletitleimage1);
								if(gas.isTablet()){
									sb2.setTargetIntent("com.vellanex.grade9physics.videoViewActivity");
								}else{
									sb2.setTargetIntent("com.vellanex.grade9physics.videoViewActivity_slab");
								}
								sb2.setId(submoduletitleid1);

								Global.GlobalSearchList.add(sb2);
							}
						}

						// Quiz entries under the chapter use the quiz HTML view as the last id
						// part.
						if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).isQuizbool()){
							int quizsize = Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().size();
							for(int k = 0; k < quizsize; k++){
								SearchBean sb2;
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().get(k).getOrderno();
								String htmlViewName;

								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().get(k).getTaskid();
								htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().get(k).getQuizhtmlview();

								sb2 = new SearchBean();

								String submoduletitle1,submoduletitleimage1,submoduletitleid1;


								submoduletitle1=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubtitle();
								submoduletitleimage1="quiz";
								submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
								sb2.setTitle(submoduletitle1);
								sb2.setImage(submoduletitleimage1);
								if(gas.isTablet()){
									sb2.setTargetIntent("com.vellanex.grade9physics.newQuiz");
								}else{
									sb2.setTargetIntent("com.vellanex.grade9physics.newQuiz_slab");
								}
								sb2.setId(submoduletitleid1);

								Global.GlobalSearchList.add(sb2);
							}
						}

						// Tutorial entries mirror the quiz block, with the tutorial HTML view and
						// image word "tutorial".
						if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).isTutorialbool()){
							int tutorialsize = Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().size();
							for(int k = 0; k < tutorialsize; k++){
								SearchBean sb2;
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().get(k).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().get(k).getTaskid();
								String htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().get(k).getTutorialhtmlview();
								sb2 = new SearchBean();


								String submoduletitle1,submoduletitleimage1,submoduletitleid1;


								submoduletitle1=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubtitle();
								submoduletitleimage1="tutorial";
								submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
								sb2.setTitle(submoduletitle1);
								sb2.setImage(submoduletitleimage1);
								if(gas.isTablet()){
									sb2.setTargetIntent("com.vellanex.grade9physics.tutorialActivity");
								}else{
									sb2.setTargetIntent("com.vellanex.grade9physics.tutorialActivity_slab");
								}
								sb2.setId(submoduletitleid1);

								Global.GlobalSearchList.add(sb2);
							}
						}

						// Flashcard entries close each chapter, as in the multi-module branch.
						if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).isCardbool()){
							int flashcardsize = Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().size();
							for(int k = 0; k < flashcardsize; k++){
								SearchBean sb2;
								int orderno=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().get(k).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().get(k).getTaskid();
								String htmlViewName=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().get(k).getFlashcardhtmlview();
								sb2 = new SearchBean();
								String submoduletitle1,submoduletitleimage1,submoduletitleid1;


								submoduletitle1=Global.winobj.appobj.get(0).getChepterlist().get(i-1).getSubtitle();
								submoduletitleimage1="flashcard";
								submoduletitleid1=String.valueOf(i)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+htmlViewName;
								sb2.setTitle(submoduletitle1);
								sb2.setImage(submoduletitleimage1);
								if(gas.isTablet()){
									sb2.setTargetIntent("com.vellanex.grade9physics.flashcard");
								}else{
									sb2.setTargetIntent("com.vellanex.grade9physics.flashcard_slab");
								}
								sb2.setId(submoduletitleid1);

								Global.GlobalSearchList.add(sb2);
							}
						}
					}
				}
			}

		}catch(Exception ex){
			ex.printStackTrace();
			Global.GlobalSearchList.clear();
		}
	}



	/**
	 * Lists every channel of the root chosen by Global.rootid and, after each channel, its
	 * subjects.
	 */
	void  getDataForGlobalSearchchannel(){
		// Any exception ends the build without a log, and the list is not cleared. Entries added
		// before the failure stay, and because the list is then non-empty, later calls skip the
		// build.
		try{
			// Flag 1 marks the channel level. As in the other builders, it is set whether or not
			// the list gets rebuilt.
			Global.searchflag=1;

			if(Global.GlobalSearchList.size()<=0){
				Log.d("channela size","channelsize"+Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
				// Channel positions are zero-based, unlike module ids above. The first channel
				// gets id "0".
				for(int i=0;i<Global.rootarray.get(Global.rootid).getRootchannelBeans().size();i++){
					SearchBean sb = new SearchBean();
					sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
					sb.setId(String.valueOf(i));
					if(gas.isTablet()){
						sb.setTargetIntent("com.vellanex.grade9physics.goSalesTrainActivity");
					}else{
						sb.setTargetIntent("com.vellanex.grade9physics.goSalesTrainActivity_slab");
					}
					Global.GlobalSearchList.add(sb);
					for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size();j++){
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
						// Subject ids join zero-based channel and subject positions. For example,
						// the second subject of the first channel gets "0&1".
						sb1.setId(String.valueOf(i)+"&"+String.valueOf(j));
						if(gas.isTablet()){
							sb1.setTargetIntent("com.vellanex.grade9physics.module");
						}else{
							sb1.setTargetIntent("com.vellanex.grade9physics.module_slab");
						}
						Global.GlobalSearchList.add(sb1);
					}
				}
			}

		}catch(Exception e){
		}
	}

	/**
	 * Lists the subjects of the single channel chosen by Global.rootid and Global.channelid, with
	 * no channel entries.
	 */
	void  getDataForGlobalSearchSubject(){
		try{
			// Flag 2 marks the subject level. Exceptions are swallowed here too, leaving any
			// entries already added.
			Global.searchflag=2;
			if(Global.GlobalSearchList.size()<=0){
				// Global.rootid and Global.channelid must both point inside their lists, or get
				// throws and the build stops.
				for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size();j++){
					SearchBean sb1 = new SearchBean();
					Log.d("loop","loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
					// The id is the zero-based subject position alone. The same subject therefore
					// gets "1" here but "0&1" from the channel builder when it sits in the first
					// channel.
					sb1.setId(String.valueOf(j));
					if(gas.isTablet()){
						sb1.setTargetIntent("com.vellanex.grade9physics.module");
					}else{
						sb1.setTargetIntent("com.vellanex.grade9physics.module_slab");
					}
					Global.GlobalSearchList.add(sb1);
				}
				// Logs the full list size after the loop, which equals the subject count only
				// because the list was empty before it.
				Log.d("list size","list size"+Global.GlobalSearchList.size());
			}

		}catch(Exception ex){
		}
	}
}
