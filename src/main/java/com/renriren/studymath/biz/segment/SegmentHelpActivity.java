/*
 * Shows the correct equation from the "s_string" extra, hidden at first. The first tap on the hint
 * button opens a dialog that offers a rewarded video. When adHelper's callback runs,
 * answerRevealed becomes true and the button text turns red, and the next tap reveals the equation
 * and hides the button. The exit image closes the screen, and the music pauses and resumes with
 * the activity.
 */
package com.renriren.studymath.biz.segment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

import ads2.RewardAdManager2;

public class SegmentHelpActivity extends BaseFullScreenActivity {

	public TextView helpText;
	public Button hintButton;

	/**
	 * The order of the constants matches soundIds, one constant per entry.
	 */
	public enum SID {
		MUSIC, TAP, HINT, SLIDE_BACK
	}

	public Integer[] soundIds = { R.raw.theme_1, R.raw.tap_standart, R.raw.tap_element_hint, R.raw.slide_back };
	public SoundPlayer soundPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_segment_help);
		hintButton = findViewById(R.id.segment_help_btn);
		adHelper = new RewardAdManager2(this);
		adHelper.show();
		Intent intent = getIntent();
		String s = intent.getStringExtra("s_string");

		if (s == null) {
			this.finish();
		}
		helpText = (TextView) findViewById(R.id.segment_help_text);
		helpText.setVisibility(View.INVISIBLE);
		helpText.setText(s);
		soundPlayer = new SoundPlayer(this, soundIds);
		findViewById(R.id.exitImg).setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				soundPlayer.play(SID.TAP.ordinal());
				soundPlayer.play(SID.SLIDE_BACK.ordinal());
				SegmentHelpActivity.this.finish();
			}
		});
		hintButton.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View view) {
				// Until the ad callback has set answerRevealed, each tap opens the offer dialog
				// again.
				if (answerRevealed) revealHint();
				else {
					final Dialog dialog = new Dialog(SegmentHelpActivity.this, R.style.CustomDialog);
					dialog.setContentView(R.layout.common_dialog);
					dialog.setCancelable(true);
					dialog.getWindow().setGravity(Gravity.CENTER);
					((TextView) dialog.findViewById(R.id.mtitle)).setText("看视频查看提示");
					((TextView) dialog.findViewById(R.id.confirmTxt)).setText("立即查看");
					((ImageView) dialog.findViewById(R.id.confirmImg)).setImageResource(R.drawable.start_play);
					dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(SegmentHelpActivity.this) {
						@Override
						public void onSafeClick(View v0) {
							// The dialog is closed before the ad starts; the unlock happens only
							// in the callback passed below, not on this tap.
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
							// 看完视频后解锁答案提示
							adHelper.showWithCallback(
									() -> {
										hintButton.setText("立即查看答案提示");
										hintButton.setTextColor(Color.RED);
										answerRevealed = true;
									}
									);
						}
					});
					dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(SegmentHelpActivity.this) {
						@Override
						public void onSafeClick(View v1) {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
					dialog.show();
				}
			}
		});
	}

	/**
	 * Set only by the ad callback and never saved, so a recreated activity starts without it.
	 */
	public boolean answerRevealed = false;

	/**
	 * Plays the hint sound, shows the equation and hides the button so it cannot be tapped again.
	 */
	private void revealHint() {
		soundPlayer.play(SID.HINT.ordinal());
		helpText.setVisibility(View.VISIBLE);
		hintButton.setVisibility(View.INVISIBLE);
	}

	public RewardAdManager2 adHelper;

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
		soundPlayer.play(SID.MUSIC.ordinal());
	}
}
