/*
 * Menu for the number game: three tiles showing 4, 8 and 16 each start Game2048Activity with a
 * maxPower extra of 2, 3 or 4. A help button opens Help2048Activity and a close button finishes
 * the activity. Every button plays sounds chosen by SID ordinal, which must match the order of
 * soundIds, and the music track is paused and resumed with the lifecycle.
 */
package com.renriren.studymath.biz.numbers2048;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class Menu2048Activity extends BaseFullScreenActivity {

		//	Indices of the sounds in soundIds.
		public static enum SID {MUSIC, SLIDE_BACK,TAP, HINT, SLIDE_FORWARD}
		//	Sound resources, in the order of SID.
		public   Integer[] soundIds = new Integer[] {R.raw.main_theme, R.raw.slide_back,  R.raw.tap_standart, R.raw.tap_hint, R.raw.slide_forward};

		//-------------------------------------------------------------------------------------------------------------------
		public SoundPlayer     soundPlayer;
	//-------------------------------------------------------------------------------------------------------------------
	public View.OnClickListener clickListener = new SafeClickListener(this) {
		@Override
		public void onSafeClick(View v) {
			soundPlayer.play(SID.TAP.ordinal());
			soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
			// The cast holds because onCreate attaches this listener only to the three FitImage
			// tiles.
			FitImage fi = (FitImage)v;
			if (fi.getId() == R.id.fitImage4)
				startGameMaxPower2();
			else if (fi.getId() == R.id.fitImage8)
				startGameMaxPower3();
			else if (fi.getId() == R.id.fitImage16)
				startGameMaxPower4();
		}
	};

		@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu2048);

			int size = getResources().getDimensionPixelSize(R.dimen.size_64);

			final int[] fitImageIds = new int[3];
			fitImageIds[0] = R.id.fitImage4;
			fitImageIds[1] = R.id.fitImage8;
			fitImageIds[2] = R.id.fitImage16;
			// power doubles after each tile, giving 4, 8 and 16, so each tile's value is 2 raised
			// to the maxPower its click sends (4 = 2^2, 8 = 2^3, 16 = 2^4).
			int power = 4;
			for (int i = 0; i < fitImageIds.length; i++) {
				FitImage fi = findViewById(fitImageIds[i]);
				// The size must come before setValue, which computes the text size from it.
				fi.setSize(size);
				fi.setValue(power, 0);
				fi.setOnClickListener(clickListener);
				power = 2 * power;
			}
		// Register sounds. The identifiers of the sound are set in a "soundIds" array.
			soundPlayer = new SoundPlayer(this, soundIds);
		// Close button.
		SafeClickListener safeOnClickListener = new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				soundPlayer.play(SID.TAP.ordinal());
				soundPlayer.play(SID.SLIDE_BACK.ordinal());
				finish();
			}
		};
		findViewById(R.id.numbers2048BtnExit).setOnClickListener(safeOnClickListener);

			SafeClickListener safeOnClickStartHelp2048  = new SafeClickListener(this) {
				@Override
				public void onSafeClick(View v) {
					soundPlayer.play(SID.HINT.ordinal());
					soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
					// The menu is not finished here, so it stays on the back stack and comes back
					// when help closes.
					startActivity(new Intent(Menu2048Activity.this, Help2048Activity.class));
				}
			};
			findViewById(R.id.help2048).setOnClickListener(safeOnClickStartHelp2048);

	}

		@Override
		public void onDestroy() {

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
	public void startGameMaxPower2() {
		Intent intent =  new Intent(Menu2048Activity.this, Game2048Activity.class);
		// The three start methods differ only in this value.
		intent.putExtra("maxPower", 2);
		startActivity(intent);
	}
	public void startGameMaxPower3() {
		Intent intent =  new Intent(Menu2048Activity.this, Game2048Activity.class);
		intent.putExtra("maxPower", 3);
		startActivity(intent);
	}
	public void startGameMaxPower4() {
		Intent intent =  new Intent(Menu2048Activity.this, Game2048Activity.class);
		intent.putExtra("maxPower", 4);
		startActivity(intent);
	}
} // Menu2048Activity
