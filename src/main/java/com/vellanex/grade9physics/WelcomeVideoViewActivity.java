/*
 * Starts the bundled raw video in onCreate and runs a task that reposts itself every 100 ms,
 * updating the time text and bar position from the VideoView. Dragging the bar stops that task;
 * lifting the finger seeks and restarts it. onDestroy removes the task so it no longer runs.
 */
package com.vellanex.grade9physics;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the welcome video. While it plays, the time text shows the current and total time and
 * the bar its position; moving the bar seeks.
 */
public class WelcomeVideoViewActivity extends Activity {
	VideoView videoView;
	SeekBar seekBar;
	TextView timeText;
	Utilities utils = new Utilities();
	Handler mHandler = new Handler();

	Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			// getDuration returns -1 until the video is prepared, and the clamp keeps the total at
			// 0 until then.
			long totalDuration = Math.max(videoView.getDuration(), 0);
			long currentDuration = videoView.getCurrentPosition();
			timeText.setText(utils.milliSecondsToTimer(currentDuration) + " / "
					+ utils.milliSecondsToTimer(totalDuration));
			seekBar.setProgress(utils.getProgressPercentage(currentDuration, totalDuration));
			mHandler.postDelayed(this, 100);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_video);
		videoView = (VideoView) findViewById(R.id.videoView);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		timeText = (TextView) findViewById(R.id.timeText);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Without this step, the task would move the bar under the finger while it drags.
				mHandler.removeCallbacks(mUpdateTimeTask);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				videoView.seekTo(utils.progressToTimer(seekBar.getProgress(), videoView.getDuration()));
				mHandler.post(mUpdateTimeTask);
			}
		});
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_video));
		videoView.start();
		// Calling run directly shows the time at once and starts the repeating posts.
		mUpdateTimeTask.run();
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mUpdateTimeTask);
		super.onDestroy();
	}
}
