/*
 * Confirmation dialog for restarting a game. Confirm plays the reset sound, returns RESULT_OK and
 * closes; cancel plays a tap and closes without setting a result, so the caller gets the default
 * RESULT_CANCELED. SID ordinals index soundIds and must keep the same order.
 */
package com.renriren.studymath.biz.numbers2048;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

		public class Restart2048Activity extends BaseFullScreenActivity {
			//	Indices of the sounds in soundIds.
			public static enum SID {MUSIC, TAP, RESET}
			//	Sound resources, in the order of SID.
			public   Integer[] soundIds = new Integer[] {R.raw.theme_1, R.raw.tap_standart, R.raw.progress_reset};

			//-------------------------------------------------------------------------------------------------------------------
			public SoundPlayer     soundPlayer;
			//-------------------------------------------------------------------------------------------------------------------
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_restart2048);

				soundPlayer = new SoundPlayer(this, soundIds);
				SafeClickListener cancelSafeOnClickListener = new SafeClickListener(this) {
					@Override
					public void onSafeClick(View v) {
						// No setResult call here, so this exit is reported as cancelled.
						soundPlayer.play(SID.TAP.ordinal());
						finish();
					}
				};

				findViewById(R.id.tcancel).setOnClickListener(cancelSafeOnClickListener);

				SafeClickListener confirmSafeOnClickListener = new SafeClickListener(this) {
					@Override
					public void onSafeClick(View v) {
						soundPlayer.play(SID.RESET.ordinal());
						// setResult must come before finish for the caller to receive it.
						setResult(Activity.RESULT_OK);
						finish();
					}
				};
				findViewById(R.id.tconfirm).setOnClickListener(confirmSafeOnClickListener);

			}

			@Override
			public void onDestroy() {

				// Releases the sounds registered in onCreate; onPause and onResume below act only
				// on the MUSIC index.
				soundPlayer.release();
				super.onDestroy();
			}

			@Override
			public void onPause() {
				super.onPause();
				soundPlayer.pause(SID.MUSIC.ordinal());
			}

			@Override
			public void onResume() {

				super.onResume();
				soundPlayer.resume(SID.MUSIC.ordinal());
			}


		} //Restart2048Activity
