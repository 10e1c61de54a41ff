/*
 * Help screen that fills eleven tiles with fixed sample values and plays sounds for the close
 * button. The music track is paused and resumed with the activity lifecycle. SID ordinals index
 * soundIds, so the two must stay in the same order.
 */
package com.renriren.studymath.biz.numbers2048;

import android.os.Bundle;
import android.view.View;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class Help2048Activity extends BaseFullScreenActivity {
//	Indices of the sounds in soundIds.
	public static enum SID {MUSIC, SLIDE_BACK,TAP}
	//	Sound resources, in the order of SID.
	public   Integer[] soundIds = new Integer[] {R.raw.main_theme, R.raw.slide_back,  R.raw.tap_standart};

	//-------------------------------------------------------------------------------------------------------------------
	public SoundPlayer     soundPlayer;
	//-------------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help2048);
		final int[] fitImageIds =new int[11];
		fitImageIds[0] = R.id.help_1;fitImageIds[1] = R.id.help_2;
		fitImageIds[2] = R.id.help_3;fitImageIds[3] = R.id.help_4;
		fitImageIds[4] = R.id.help_5;fitImageIds[5] = R.id.help_6;
		fitImageIds[6] = R.id.help_7;fitImageIds[7] = R.id.help_8;
		fitImageIds[8] = R.id.help_9;fitImageIds[9] = R.id.help_10;
		fitImageIds[10] = R.id.help_11;
		// The tile size is a dimension in pixels and must be set before setValue so that the text
		// size uses it.
		int size = getResources().getDimensionPixelSize(R.dimen.size_48);
		int power = 0;
		for (int i = 0; i < fitImageIds.length; i++) {
			FitImage fi = findViewById(fitImageIds[i]);
			fi.setSize(size);
			// Despite its name, power holds the tile value; the chain yields 2, 2, 4, 4, 4, 8, 2,
			// 2, 4, 8, 16 for i = 0 to 10.
			if 	(i < 2) power = 2;
			else if (i < 5) power = 4;
			else if (i < 6) power = 8;
			else if (i < 8) power = 2;
			else if (i < 9) power = 4;
			else if (i < 10) power = 8;
			else power = 16;
			// A delay of 0 colors and labels the tile at once.
			fi.setValue(power, 0);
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
		findViewById(R.id.help2048_btn_exit).setOnClickListener(safeOnClickListener);

	}

	// Release the sound player when the activity is destroyed.

	@Override
	public void onDestroy() {

		// Released before super.onDestroy; onPause and onResume also use it, so it must exist from
		// onCreate on.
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
} // Help2048Activity
