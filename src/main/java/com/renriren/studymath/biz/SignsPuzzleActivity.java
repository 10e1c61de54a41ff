/*
 * Runs a timed quiz in which the player picks the arithmetic sign or signs that make a shown
 * equation true. onResume starts each round through resetRound, which asks the FormulaGenerator
 * for a question and starts startTimer's progress animation and once-a-second tick.
 * onOperatorClicked judges each pick with applyOperator against the generator's numbers. A right
 * pick raises the score and posts the next round. A wrong pick, or the tick reaching zero, leads
 * through showChallengeOver to openScoreScreen, which saves the best score and hands the result to
 * GameScoreActivity. From fifteen points on, each question needs two signs and gets a
 * twenty-second limit.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;
import helper.FormulaGenerator;

import sound.SoundPlayer;

import java.util.Random;

public class SignsPuzzleActivity extends BaseFullScreenActivity {
	
	/**
	 * ONE_SECOND_MS paces both the countdown tick and the pause between a wrong pick and the
	 * challenge-over dialog.
	 */
	public static final long ONE_SECOND_MS = 1000L;
	public static final long HALF_SECOND_MS = 500L;

	/**
	 * Holds plus, minus, times and divide in that order. Each label is one of the sign strings
	 * below, and onOperatorClicked reads the label back as the chosen operator.
	 */
	public Button[] operatorButtons = new Button[4];
	public ImageButton backspaceButton;
	public RelativeLayout puzzleLayout;
	public TextView questionText;
	public ImageView timerImage;
	public ImageView puzzleImage;
	public ProgressBar timerProgress;
	public ObjectAnimator progressAnimator;
	public TextView scoreText;
	public TextView timerText;
	/**
	 * advanceScore raises score on every right answer, and onOperatorClicked raises correctCount
	 * at the same time. score drives the mode switch and the best score, while correctCount is
	 * passed to setResult.
	 */
	public int score;
	public int correctCount;
	public final FormulaGenerator puzzle = new FormulaGenerator(0, 0,  3);
	/**
	 * Set once a pick has been judged, right or wrong, so further clicks are ignored until
	 * resetRound clears it.
	 */
	public boolean answerLocked;
	/**
	 * Holds sign strings. secondInputPending is true only in two-sign mode, between the first and
	 * the second pick.
	 */
	public String firstInput = "";
	public boolean secondInputPending;
	public String secondInput = "";
	/**
	 * Seconds per round. It starts at 10 and advanceScore raises it to 20.
	 */
	public int timeLimitSeconds = 10;
	public Runnable timeoutRunnable = new TimeoutRunnable(this);
	/**
	 * Once advanceScore sets this, nothing in this class clears it.
	 */
	public boolean hardMode;
	public Handler handler = new Handler(Looper.getMainLooper());
	public int greenColor;
	public int redColor;
	public int grayColor;
	public int whiteColor;
	public int blueColor;
	public Random random = new Random();
	public Runnable tickRunnable = new TimerTickRunnable();
	public SoundPlayer soundPlayer;
	public static final int CHALLENGE_SCORE = 15;
	public boolean scoreSaved;
	/** Set once the challenge is lost; a resume then starts no new round. */
	private boolean challengeOver;
	/**
	 * Each SID constant sits at the same position as its sound here, because play, pause and
	 * resume are given SID ordinals. Keep the array and the enum in the same order.
	 */
	public Integer[] soundIds = {
			R.raw.theme_2,
			R.raw.answer_true,
			R.raw.answer_false,
			R.raw.timer_count,
			R.raw.slide_back,
			R.raw.timer_ends,
			R.raw.timer_end,
			R.raw.digit_enter,
			R.raw.tap_delete
			};
	public enum SID {MUSIC, TRUE, FALSE, TIMER , SLIDE_BACK, TIMER_ENDS, TIMER_END , TAP, TAP_DELETE}

	public View.OnClickListener buttonClickListener = new OperatorClickListener(this);

	/**
	 * Minus, times and divide are Unicode signs, not ASCII, so operator checks must compare
	 * against these constants.
	 */
	public final String plusSign = "+";
	public final String minusSign = "\u2212";
	public final String multiplySign = "\u00d7";
	public final String divideSign = "\u00f7";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signs_puzzle);
		// bindViews must run before setupViews, which adds views into puzzleLayout. init sets the
		// generator's levels before onResume asks for the first question.
		bindViews();
		init();
		setupViews();

		soundPlayer = new SoundPlayer(this, soundIds);

		ActivityHelper.setup(this);
	}

	private void bindViews() {
		timerImage = (ImageView) findViewById(R.id.imageTimer);
		puzzleImage = (ImageView) findViewById(R.id.imageView);
		timerProgress = (ProgressBar) findViewById(R.id.progressBar);
		puzzleLayout = (RelativeLayout) findViewById(R.id.signs_puzzle_layout);
		scoreText = (TextView) findViewById(R.id.signsPuzzleScoreText);
		timerText = (TextView) findViewById(R.id.timerText);
	}

	private void setupViews() {

		greenColor = ContextCompat.getColor(this,R.color.green);
		redColor = ContextCompat.getColor(this, R.color.red);
		grayColor = ContextCompat.getColor(this, R.color.gray_dark);
		whiteColor = ContextCompat.getColor(this,R.color.white_80);
		blueColor  = ContextCompat.getColor(this,R.color.blue);
		
		// Example: 1000 px of usable width gives halfWidth 500, quarterWidth 250, 100 px question
		// text and 125 px button text.
		DisplayMetrics displayMetrics = new DisplayHelper().getDisplayMetrics(this);
		int m = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
		int w = displayMetrics.widthPixels - m;
		int h = displayMetrics.heightPixels - m;
		int halfWidth = w / 2;
		int quarterWidth = w / 4;

		int questionTextSize = w / 10;
		int buttonTextSize = quarterWidth / 2;
		int blankHeight = quarterWidth;

		questionText = new TextView(this);
		questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);
		if (questionText != null)
			questionText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams textLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Places the question's top edge one button height above the vertical middle of the usable
		// area.
		textLayout.topMargin = h / 2 - blankHeight;
		puzzleLayout.addView(questionText, textLayout);

		for (int i = 0; i < 4; i++) {
			operatorButtons[i] = new Button(this);
			if (operatorButtons[i] != null)
				operatorButtons[i].setSoundEffectsEnabled(false);
			if (operatorButtons[i] != null)
				operatorButtons[i].setOnClickListener(buttonClickListener);
			if (operatorButtons[i] != null)
				operatorButtons[i].setTextColor(ContextCompat.getColor(this,R.color.white_80));
			if (operatorButtons[i] != null)
				operatorButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

			// The margins form a 2 by 2 grid at the bottom. Buttons 0 and 1 (plus, minus) sit one
			// row up, left and right. Buttons 2 and 3 (times, divide) sit on the bottom row.
			RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams(halfWidth, quarterWidth);
			buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			buttonLayout.bottomMargin = quarterWidth * (1 - i / 2);
			buttonLayout.leftMargin = halfWidth * (i % 2);
			puzzleLayout.addView(operatorButtons[i], buttonLayout);
		}
		if (operatorButtons[0] != null) {operatorButtons[0].setText(plusSign);}
		if (operatorButtons[1] != null) {operatorButtons[1].setText(minusSign);}
		if (operatorButtons[2] != null) {operatorButtons[2].setText(multiplySign);}
		if (operatorButtons[3] != null) {operatorButtons[3].setText(divideSign);}


		backspaceButton = new ImageButton(this);
		if (backspaceButton != null) {backspaceButton.setSoundEffectsEnabled(false);}
		if (backspaceButton != null) {backspaceButton.setBackgroundResource(R.drawable.btn_rectangle_blue);}
		if (backspaceButton != null) {backspaceButton.setImageResource(R.drawable.ic_backspace);}
		if (backspaceButton != null) {
			backspaceButton.setOnClickListener(new BackspaceClickListener(this));
		}
		// Places the backspace button one row above the grid and centred, since a halfWidth-wide
		// button with a halfWidth/2 left margin spans the middle half.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(halfWidth, quarterWidth);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = quarterWidth * 2;
		layoutParams.leftMargin = halfWidth / 2;
		puzzleLayout.addView(backspaceButton, layoutParams);
		// Stays hidden until the first pick of a two-sign question.
		if (backspaceButton != null) backspaceButton.setVisibility(View.INVISIBLE);

		 // The bar runs from 1000 down to 0, giving smooth animation independent of the time
		 // limit. Filling it is posted to run after the current main-thread work.
		 timerProgress.setMax(1000);
		 timerProgress.post(() -> resetTimerProgress());
	}

	private void resetTimerProgress() {
		timerProgress.setProgress(1000);
	}
	
	/**
	 * Both callbacks are removed first, so a pending tick or timeout cannot show the dialog again.
	 */
	private void openScoreScreen() {
		handler.removeCallbacks(tickRunnable);
		handler.removeCallbacks(timeoutRunnable);
		// Returns the larger of the stored best and the current score.
		int bestScore = saveBestScore();
		Intent gameOverIntent = new Intent(this, GameScoreActivity.class);
		gameOverIntent.putExtra("signsPuzzle", true);
		gameOverIntent.putExtra("score", score);
		gameOverIntent.putExtra("bestScore", bestScore);
		gameOverIntent.putExtra("answerString", puzzle.getQuestion());
		// In two-sign mode the expected and entered answers are each both signs, joined by a
		// space.
		if (hardMode) {
			gameOverIntent.putExtra("answer", puzzle.getFirstSign() + " " + puzzle.getSecondSign());
			gameOverIntent.putExtra("inputAnswer", firstInput + " " + secondInput);
		} else {
			gameOverIntent.putExtra("answer", puzzle.getFirstSign());
			gameOverIntent.putExtra("inputAnswer", firstInput);
		}
		if (soundPlayer != null)
			soundPlayer.play(SID.SLIDE_BACK.ordinal());
		startActivity(gameOverIntent);
		finish();
	}
	
	/**
	 * Resets colours, draws a new question for the current mode and restarts the timer, then
	 * clears the judged state so clicks count again.
	 */
	private void resetRound() {
		if (questionText != null) {
			questionText.setTextColor(blueColor);
		}
		timerText.setTextColor(blueColor);

		for (int i = 0; i < 4; i++) {
			if (operatorButtons[i] != null)
				operatorButtons[i].setBackgroundColor(DebugLog.getButtonColor());
		}

		if (hardMode) {
			puzzle.generateTwoSigns();
		} else {
			puzzle.generateOneSign();
		}

		if (questionText != null) {
			questionText.setText(puzzle.getQuestion());
		}

		startTimer();
		answerLocked = false;
		secondInputPending = false;
		firstInput = "";
		secondInput = "";
	}
	
	/**
	 * Animates the bar from 1000 to 0 linearly over the limit, e.g. 10 s gives 10000 ms. It also
	 * writes the limit into timerText, which the tick runnable then counts down.
	 */
	private void startTimer() {
		timerProgress.setProgress(1000);
		timerText.setText(String.valueOf(timeLimitSeconds));
		progressAnimator = ObjectAnimator.ofInt(timerProgress, "progress", 0);
		if (progressAnimator != null)
			progressAnimator.setDuration(timeLimitSeconds * ((int) ONE_SECOND_MS));
		if (progressAnimator != null)
		    progressAnimator.setInterpolator(new LinearInterpolator());
		if (progressAnimator != null)
		    progressAnimator.start();
		// Removing any queued tick first keeps only one countdown chain alive.
		handler.removeCallbacks(tickRunnable);
		handler.postDelayed(tickRunnable, ONE_SECOND_MS);
	}

	public final class OperatorClickListener implements View.OnClickListener {

		public final SignsPuzzleActivity activity;

		public OperatorClickListener(SignsPuzzleActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.onOperatorClicked(activity, v);
		}

	}
	
	/**
	 * Uses integer arithmetic, so division truncates: 7 ÷ 2 gives 3. A string matching no sign
	 * yields 0.
	 */
	public final int applyOperator(int left, int right, String operator) {
		int result = 0;
		if (plusSign.equals(operator)) {
			result = left + right;
		} else if (minusSign.equals(operator)) {
			result = left - right;
		} else if (multiplySign.equals(operator)) {
			result = left * right;
		} else if (divideSign.equals(operator)) {
			result = left / right;
		}
		
		return result;
	}
	
	/**
	 * Example: numbers 6, 3, 2 with the pick ÷ give 6 ÷ 3 = 2, so the answer counts as right.
	 */
	public final boolean isFirstAnswerCorrect() {
		int left = puzzle.getFirstNumber();
		int right = puzzle.getSecondNumber();
		int answer = puzzle.getThirdNumber();
		return applyOperator(left, right, firstInput) == answer;
	}
	
	/**
	 * Applies the first pick to the first two numbers, then the second pick to that result and the
	 * third number. Example: 3, 4, 2, 14 with + then × gives (3 + 4) × 2 = 14.
	 */
	public final boolean isSecondAnswerCorrect() {
		int left = puzzle.getFirstNumber();
		int right = puzzle.getSecondNumber();
		int middle = puzzle.getThirdNumber();
		int answer = puzzle.getFourthNumber();
		int temp = applyOperator(left, right, firstInput);
		return applyOperator(temp, middle, secondInput) == answer;
	}
	
	/**
	 * Clearing scoreSaved makes onStop store the new score if the screen stops before
	 * openScoreScreen.
	 */
	private void advanceScore() {
		score++;
		scoreSaved = false;
		// Runs again on every right answer at or above 15, each time capping the addition level at
		// 30.
		if (score >= CHALLENGE_SCORE) {
			hardMode = true;
			timeLimitSeconds = 20;
			if (puzzle.getAddLevel() > 30)
				puzzle.setAddLevel(30);
		}
		scoreText.setText(String.valueOf(score));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the tick chain and the bar. onResume then restarts the round unless the answer is
		// already judged or the challenge is over.
		handler.removeCallbacks(tickRunnable);
		if (getProgressAnimator() != null)
			getProgressAnimator().cancel();
		if (soundPlayer != null)
			soundPlayer.pause(SID.MUSIC.ordinal());
	}

	/**
	 * Accessors used by the inner runnables and listeners. None of them adds logic.
	 */
	public final ObjectAnimator getProgressAnimator() {
		return progressAnimator;
	}

	public final int getBlueColor() {
		return blueColor;
	}

	public final int getGreenColor() {
		return greenColor;
	}

	public final Handler getHandler() {
		return handler;
	}

	public final int getCorrectCount() {
		return correctCount;
	}

	public final Random getRandom() {
		return random;
	}

	public final int getRedColor() {
		return redColor;
	}

	public final Integer[] getSoundIds() {
		return soundIds;
	}

	public final SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	public final TextView getQuestionText() {
		return questionText;
	}

	public final void setProgressAnimator(ObjectAnimator progressAnimator) {
		this.progressAnimator = progressAnimator;
	}

	public final void setBlueColor(int blueColor) {
		this.blueColor = blueColor;
	}

	public final void setGreenColor(int greenColor) {
		this.greenColor = greenColor;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public final void setRandom(Random random) {
		this.random = random;
	}

	public final void setRedColor(int redColor) {
		this.redColor = redColor;
	}

	public final void setSoundIds(Integer[] soundIds) {
		this.soundIds = soundIds;
	}

	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		this.soundPlayer = soundPlayer;
	}

	public final void setQuestionText(TextView questionText) {
		this.questionText = questionText;
	}

	public void showChallengeOver() {
		// Set before the dialog opens, so a resume behind the dialog starts no new round. The
		// dialog's callback leads to the score screen.
		challengeOver = true;
		ChallengeOverDialog.show(SignsPuzzleActivity.this, () -> openScoreScreen());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume before the challenge is lost starts a fresh question and timer, because
		// onPause cancels the ticks and the animator.
		if (!challengeOver && !answerLocked)
			resetRound();
		if (soundPlayer != null)
			soundPlayer.resume(SID.MUSIC.ordinal());
	}
	
	@Override
	public void onStop() {
		// Skipped when openScoreScreen has already saved since the last point was scored.
		if (!scoreSaved) {
			saveBestScore();
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {

		if (soundPlayer != null) {
			soundPlayer.release();
		}
		super.onDestroy();
	}

	private int saveBestScore() {
		// The best score lives in a private preferences file under "bestScore". apply writes it in
		// the background.
		SharedPreferences settings = getSharedPreferences("PREFERENCES_SIGNS_PUZZLE", MODE_PRIVATE);
		int bestScore = settings.getInt("bestScore", 0);
		if (score > bestScore) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("bestScore", score);
			editor.apply();
			bestScore = score;
		}
		scoreSaved = true;
		return bestScore;
	}

	private void init() {
		// Levels come from the launching intent, defaulting to 20 for addition and 9 for
		// multiplication.
		int addLevel = getIntent().getIntExtra("addLevel", 20);
		int mulLevel = getIntent().getIntExtra("mulLevel", 9);
		puzzle.setAddLevel(addLevel);
		puzzle.setMulLevel(mulLevel);
	}
	
	/**
	 * Posted one second after a wrong pick, so the red equation stays visible before the dialog.
	 */
	public final class TimeoutRunnable implements Runnable {

		public final SignsPuzzleActivity activity;
		
		public TimeoutRunnable(SignsPuzzleActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.showChallengeOver();
		}

	}
	
	/**
	 * Uses the number shown in timerText as the countdown state. Example with 10 seconds: ticks
	 * show 9 down to 0, with 2, 1 and 0 in red and a different sound. The tick after 0 plays the
	 * end sound and ends the challenge, about 11 s after the round started.
	 */
	public final class TimerTickRunnable implements Runnable {

		@Override
		public void run() {
			Integer i = Integer.valueOf(timerText.getText().toString());
			if (i > 0) {
				i--;
				if (i < 3) {
					timerText.setTextColor(getRedColor());
					if (getSoundPlayer() != null)
						getSoundPlayer().play(SID.TIMER_ENDS.ordinal());
				} else {
					if (getSoundPlayer() != null)
						getSoundPlayer().play(SID.TIMER.ordinal());
				}
				timerText.setText(String.valueOf(i));
				getHandler().postDelayed(tickRunnable, ONE_SECOND_MS);
			} else {
				if (getSoundPlayer() != null)
					getSoundPlayer().play(SID.TIMER_END.ordinal());
				showChallengeOver();
			}
		}

	}
	
	/**
	 * Undoes the first pick of a two-sign question by restoring the question text. It does nothing
	 * once the answer is judged or when no first pick is pending. The next operator click then
	 * counts as a first pick again.
	 */
	public final void refreshQuestionText() {
		if (answerLocked || !secondInputPending)
			return;
		
		if (questionText != null)
			questionText.setText(puzzle.getQuestion());
		secondInputPending = false;
	}
	
	/**
	 * Plays the delete sound even when refreshQuestionText has nothing to undo.
	 */
	public final class BackspaceClickListener implements View.OnClickListener {
		
		public final SignsPuzzleActivity activity;
		
		public BackspaceClickListener(SignsPuzzleActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (soundPlayer != null)
				soundPlayer.play(SID.TAP_DELETE.ordinal());
			activity.refreshQuestionText();
		}

	}

	/**
	 * The operator is taken from the clicked button's label. In one-sign mode a single click is
	 * judged at once. In two-sign mode the first click is only recorded, and the second is judged.
	 */
	public void onOperatorClicked(SignsPuzzleActivity activity, View v) {
		if (activity.answerLocked)
			return;
		Button b = (Button) v;
		String op = b.getText().toString();
		if (activity.hardMode) { // choose operator twice
			if (activity.secondInputPending) { // second input
				activity.secondInput = op;
				if (activity.isSecondAnswerCorrect()) {
					activity.advanceScore();
					activity.handler.removeCallbacks(activity.tickRunnable);
					// resetRound is posted rather than called. If it ran now, the lock and
					// animator cancel at the end of this method would apply to the new round.
					activity.handler.post(() -> resetRound());
					activity.correctCount++;
					// Hands the number of correct answers back as this screen's result code.
					activity.setResult(activity.correctCount);
					if (activity.soundPlayer != null)
						activity.soundPlayer.play(SID.TRUE.ordinal());
				} else {
					if (activity.questionText != null) {
						int x = activity.puzzle.getFirstNumber();
						int z = activity.puzzle.getSecondNumber();
						int y = activity.puzzle.getThirdNumber();
						int i = activity.puzzle.getFourthNumber();
						String first = activity.firstInput;
						// Shows the player's own equation with both picks, in red, so the mistake
						// is visible.
						activity.questionText.setText("(" + x + " " + first + " " + z + ") " + op + " " + y + " = " + i);
					}
					b.setBackgroundResource(R.drawable.rectangle_red);
					if (activity.questionText != null)
						activity.questionText.setTextColor(activity.redColor);
					activity.handler.removeCallbacks(activity.tickRunnable);
					activity.handler.postDelayed(activity.timeoutRunnable, ONE_SECOND_MS);
					if (activity.soundPlayer != null)
						activity.soundPlayer.play(SID.FALSE.ordinal());
				}
			} else { // first input
				if (activity.questionText != null) {
					int x = activity.puzzle.getFirstNumber();
					int z = activity.puzzle.getSecondNumber();
					int y = activity.puzzle.getThirdNumber();
					int i = activity.puzzle.getFourthNumber();
					// Fills in the first pick and leaves a question mark for the second.
					activity.questionText.setText("(" + x + " " + op + " " + z + ") " + "? " + y + " = " + i);
				}
				activity.firstInput = op;
				activity.secondInputPending = true;
				if (activity.backspaceButton != null)
					activity.backspaceButton.setVisibility(View.VISIBLE);
				if (activity.soundPlayer != null)
					activity.soundPlayer.play(SID.TAP.ordinal());
				// Returns before the lock, so the round stays open and the bar keeps running for
				// the second pick.
				return;
			}
		} else { // choose operator once
			// Stored before judging, because isFirstAnswerCorrect and the score screen both read
			// firstInput.
			activity.firstInput = op;
			if (activity.isFirstAnswerCorrect()) {
				activity.advanceScore();
				activity.handler.removeCallbacks(activity.tickRunnable);
				activity.handler.post(() -> resetRound());
				activity.correctCount++;
				activity.setResult(activity.correctCount);
				if (activity.soundPlayer != null)
					activity.soundPlayer.play(SID.TRUE.ordinal());
			} else {
				if (activity.questionText != null) {
					int x = activity.puzzle.getFirstNumber();
					int z = activity.puzzle.getSecondNumber();
					int y = activity.puzzle.getThirdNumber();
					// Shows the picked sign in the equation, which does not hold, in red.
					activity.questionText.setText(x + " " + op + " " + z + " = " + y);
				}
				b.setBackgroundResource(R.drawable.rectangle_red);
				if (activity.questionText != null)
					activity.questionText.setTextColor(activity.redColor);
				activity.handler.removeCallbacks(activity.tickRunnable);
				activity.handler.postDelayed(activity.timeoutRunnable, ONE_SECOND_MS);
				if (activity.soundPlayer != null)
					activity.soundPlayer.play(SID.FALSE.ordinal());
			}
		}
		// Ends the round for clicks. After a wrong pick it also keeps onResume from starting a new
		// round. A right pick is unlocked again by the posted resetRound.
		activity.answerLocked = true;
		if (activity.getProgressAnimator() != null)
			activity.getProgressAnimator().cancel();
	}
}
