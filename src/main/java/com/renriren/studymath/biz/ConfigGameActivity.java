/*
 * Lets the player choose which of four operations (plus, minus, multiply, divide) are enabled and
 * the number ranges for addition and multiplication, then starts one of twelve game activities
 * with those choices as Intent extras. Toggle states and spinner positions are loaded from the
 * "CONFIG_GAME_SETTINGS" preferences while the screen is built and saved back in onStop, under the
 * keys "operationChecked0..3" and "spinnerPosition0..1". A SoundPlayer plays background music that
 * follows pause and resume, plus tap and slide effects on clicks.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import app.share.GameUnlock;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class ConfigGameActivity extends BaseFullScreenActivity {

	/**
	 * Addition spinner entries. The spinner position is what gets saved, and launchGame parses the
	 * entry at that position, so position 10 yields 20.
	 */
	public String[] addLevelValues = new String[] {"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
	/**
	 * Multiplication spinner entries, where position 0 yields 9.
	 */
	public String[] mulLevelValues = new String[] {"9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
	/**
	 * Stays empty until setupListeners fills it, and saveSettings and launchGame index into it.
	 */
	public ToggleButton[] operationToggles = new ToggleButton[0];
	public Spinner[] spinners = new Spinner[0];
	public View button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, exitButton;
	public TextView label4, label5, label6;
	public ToggleButton plusToggle, minusToggle, multiplyToggle, divideToggle;
	/**
	 * The index passed to launchGame selects from this array. Buttons 1 to 9 map to 0 to 8 and
	 * buttons 10 to 12 to 9 to 11, so button10 starts SignsPuzzleActivity.
	 */
	public Class<? extends AppCompatActivity>[] activityClasses = new Class[]{
			LongGameActivity.class,
			GameActivity.class,
			TrainTimelessActivity.class,
			MultiplayerActivity.class,
			ConnectActivity.class,
			PuzzleActivity.class,
			SortActivity.class,
			MemoryTrainActivity.class,
			TrueFalseActivity.class,
			SignsPuzzleActivity.class,
			MoreLessActivity.class,
			FormulaGameActivity.class
	};
	public View[] buttonViews = new View[0];
	public Spinner multiplySpinner, plusSpinner;

	public SoundPlayer soundManager;
	public Integer[] soundIds = { R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward, R.raw.slide_back};
	/**
	 * The ordinals are passed to the player as positions in soundIds, so MUSIC 0 is main_theme and
	 * SLIDE_BACK 3 is slide_back, and reordering either list breaks the pairing.
	 */
	public enum SID {MUSIC, TAP, SLIDE_FORWARD, SLIDE_BACK};
	public String prefsName = "CONFIG_GAME_SETTINGS";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config_game);

		// The order matters: setupListeners builds its arrays from the bound views, and
		// setupSpinners loops over the spinners array that setupListeners creates.
		bindViews();
		setupListeners();
		setupSpinners();

		// The player is created after the listeners, which is why every sound call checks it for
		// null.
		soundManager = new SoundPlayer(this, soundIds);
		// checkLayout1 is shown only while the app is unlocked.
		if (!GameUnlock.isUnlocked(this))
			findViewById(R.id.checkLayout1).setVisibility(View.GONE);
		else findViewById(R.id.checkLayout1).setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		if (soundManager != null) {
			soundManager.release();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (soundManager != null) {
			soundManager.pause(SID.MUSIC.ordinal());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (soundManager != null) {
			soundManager.resume(SID.MUSIC.ordinal());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saving on stop keeps the choices when the player leaves for a game or closes this
		// screen.
		saveSettings();
	}

	public Class<? extends AppCompatActivity>[] getActivityClasses() {
		return activityClasses;
	}

	private Integer[] getSoundIds() {
		return soundIds;
	}

	private SoundPlayer getSoundManager() {
		return soundManager;
	}

	private void setSoundIds(Integer[] soundIds) {
		this.soundIds = soundIds;
	}

	private void setSoundManager(SoundPlayer soundManager) {
		this.soundManager = soundManager;
	}

	private void bindViews() {
		button1 = findViewById(R.id.configGame_btn_1);
		button2 = findViewById(R.id.configGame_btn_2);
		button3 = findViewById(R.id.configGame_btn_3);
		button4 = findViewById(R.id.configGame_btn_4);
		button5 = findViewById(R.id.configGame_btn_5);
		button6 = findViewById(R.id.configGame_btn_6);
		button7 = findViewById(R.id.configGame_btn_7);
		button8 = findViewById(R.id.configGame_btn_8);
		button9 = findViewById(R.id.configGame_btn_9);
		button10 = findViewById(R.id.configGame_btn_10);
		button11 = findViewById(R.id.configGame_btn_11);
		button12 = findViewById(R.id.configGame_btn_12);
		divideToggle = findViewById(R.id.configGame_btnDivide);
		exitButton = findViewById(R.id.configGame_btnExit);
		minusToggle = findViewById(R.id.configGame_btnMinus);
		multiplyToggle = findViewById(R.id.configGame_btnMultiply);
		plusToggle = findViewById(R.id.configGame_btnPlus);
		multiplySpinner = findViewById(R.id.configGame_spinner_mul);
		plusSpinner = findViewById(R.id.configGame_spinner_plus);
		label4 = findViewById(R.id.textView4);
		label5 = findViewById(R.id.textView5);
		label6 = findViewById(R.id.textView6);
	}

	public final void setupListeners() {
		operationToggles = new ToggleButton[] {plusToggle, minusToggle, multiplyToggle, divideToggle};
		spinners = new Spinner[] {plusSpinner, multiplySpinner};
		// Only the first nine buttons go here, with position i launching game i. Buttons 10 to 12
		// are wired on their own below.
		buttonViews = new View[] {button1, button2, button3, button4, button5, button6, button7, button8, button9};

		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		int len = operationToggles.length;
		for (int i = 0; i < len; i++) {
			if (operationToggles[i] != null) {
				// With no saved value all four operations start checked. The state is restored
				// before the listener is attached, so loading plays no tap and skips the
				// at-least-one check.
				operationToggles[i].setChecked(prefs.getBoolean("operationChecked" + i, true));
			}
			if (operationToggles[i] != null) {
				operationToggles[i].setOnCheckedChangeListener(operationCheckListener);
			}
		}

		len = buttonViews.length;
		for (int i = 0; i < len; i++) {
			if (buttonViews[i] != null) {
				// A final copy is needed so each anonymous listener captures its own position.
				final int index = i;
				buttonViews[i].setOnClickListener(new SafeClickListener(this) {
					@Override
					public void onSafeClick(View v) {
						launchGame(index);
					}
				});
			}
		}

		button10.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				launchGame(9);
			}
		});
		button11.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				launchGame(10);
			}
		});
		button12.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				launchGame(11);
			}
		});

		exitButton.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				// The tap and slide-back sounds are started just before finish.
				if (soundManager != null) soundManager.play(SID.TAP.ordinal());
				if (soundManager != null) soundManager.play(SID.SLIDE_BACK.ordinal());
				ConfigGameActivity.this.finish();
			}
		});
	}

	public final void setupSpinners() {
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		int len = spinners.length;
		for (int i = 0; i < len; i++) {
			// Spinner 0 (plus) gets the addition list and spinner 1 (multiply) the multiplication
			// list.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, i < 1 ? addLevelValues : mulLevelValues);
			if (spinners[i] != null) {
				spinners[i].setAdapter(adapter);
			}
			if (i < 1) {
				// Для сложения выбираем 20 (по индексу 10)
				if (spinners[i] != null) {
					spinners[i].setSelection(prefs.getInt("spinnerPosition" + i, 10));
				}
			} else {
				// Для умножения выбираем 9 (по индексу 0)
				if (spinners[i] != null) {
					spinners[i].setSelection(prefs.getInt("spinnerPosition" + i, 0));
				}
			}
		}
	}

	// Keeps at least one operation toggle checked
	public final CompoundButton.OnCheckedChangeListener operationCheckListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (soundManager != null) soundManager.play(SID.TAP.ordinal());
			// Only an uncheck is checked. If it leaves no toggle on, the same toggle is turned
			// back on, so turning off the last one (only plus checked, plus cleared) re-checks
			// plus. The re-check calls this listener again with isChecked true, which plays the
			// tap a second time and stops there.
			if (!isChecked) {
				boolean allUnchecked = true;
				for (ToggleButton toggle : operationToggles) {
					if (toggle.isChecked()) {
						allUnchecked = false;
					}
				}
				if (allUnchecked) {
					buttonView.setChecked(true);
				}
			}
		}
	};

	private void saveSettings() {
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// The keys match those read in setupListeners and setupSpinners, and the counts 4 and 2
		// equal the array sizes built there.
		for (int i = 0; i < 4; i++) {
			editor.putBoolean("operationChecked" + i, operationToggles[i].isChecked());
		}

		for (int i = 0; i < 2; i++) {
			int position = spinners[i].getSelectedItemPosition();

			if (i < 1) {
				editor.putInt("spinnerPosition" + i, position);
			} else {
				editor.putInt("spinnerPosition" + i, position);
			}
		}

		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	public final void launchGame(int index) {
		// Saved positions are turned back into values here. Plus at position 10 gives addLevel 20,
		// and multiply at position 0 gives mulLevel 9.
		int addLevel = Integer.parseInt(addLevelValues[spinners[0].getSelectedItemPosition()]);
		int mulLevel = Integer.parseInt(mulLevelValues[spinners[1].getSelectedItemPosition()]);

		Intent intent = new Intent(ConfigGameActivity.this, getActivityClasses()[index]);
		intent.putExtra("addLevel", addLevel);
		intent.putExtra("mulLevel", mulLevel);

		// The extras go out in order as plus, minus, multiply and divide for indexes 0 to 3, the
		// same keys used for saving.
		for (int i = 0; i < 4; i++) {
			intent.putExtra("operationChecked" + i, operationToggles[i].isChecked());
		}

		if (soundManager != null) soundManager.play(SID.TAP.ordinal());
		if (soundManager != null) soundManager.play(SID.SLIDE_FORWARD.ordinal());

		startActivity(intent);
	}
}
