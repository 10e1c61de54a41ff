/*
 * Runs a one-digit matchstick-style puzzle. A true equation a ± b = c is generated, and
 * buildOption turns it into an equation one segment move away, drawn on three SevenSegmentViews
 * plus a sign view. The player lifts a lit segment with one tap and drops it on an unlit segment
 * with a second, after which checkAnswer evaluates the displayed equation. A wrong result locks
 * input, and after delayMillis resetRunnable redraws the puzzle from expression; a right result
 * locks input, advances the progress bar, and after the same delay either finishes after
 * totalRounds wins or generates the next puzzle. The fields locked, selectedView, expression and
 * solvedCount carry this state between the touch listener and the runnables posted on the main
 * looper.
 */
package com.renriren.studymath.biz.segment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import equation.EquationTable;

import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

public class SegmentActivity extends BaseFullScreenActivity {

	/**
	 * 每次判定完答案后延时解锁并复位
	 */
	public final int delayMillis = 1000;

	/**
	 * Five wins finish the activity; with the bar's max of 500 and 100 added per win, the fifth
	 * win fills the progress bar.
	 */
	public final int totalRounds = 5;
	public int solvedCount = 0;

	/**
	 * Shared by problem generation and by buildOption's random pick.
	 */
	public static Random random = new Random();

	public SevenSegmentView[] views;
	public SegmentSignView signView;
	/**
	 * Segment lifted by the first tap and waiting to be dropped; null when nothing is held.
	 */
	public SegmentView selectedView;
	public SegmentEqualView equalView;

	/**
	 * True while the right or wrong feedback is showing; the touch listener ignores input until
	 * resetRunnable clears it.
	 */
	public boolean locked;
	/**
	 * The puzzle in the form "a + b = c" with single spaces; setupProblem splits it on spaces, so
	 * the numbers sit at indexes 0, 2 and 4 and the sign at 1.
	 */
	public String expression;
	
	/**
	 * The correct equation, handed to SegmentHelpActivity as the "s_string" extra.
	 */
	public String helpText;

	public ProgressBar progressBar;
	public ObjectAnimator progressAnimator;

	public SoundPlayer soundPlayer;
	/**
	 * Ordinals are passed to soundPlayer; the nine constants are in the same order as the nine
	 * soundIds entries, so reordering either one breaks the pairing.
	 */
	public enum SID {
		MUSIC,UP,DOWN,TRUE,FALSE,SLIDE,TAP,HINT,HIDE
	}
	public Integer[] soundIds = {  R.raw.theme_1,
			                R.raw.element_raise, 
			                R.raw.element_lower,
							R.raw.answer_true,
							R.raw.answer_false,
			                R.raw.slide_back,
			                R.raw.tap_standart,
			                R.raw.tap_hint,
			                R.raw.blocks_merge
	};

	public Button helpButton;
	public ImageButton restartButton;
	public void help(View target){
		soundPlayer.play(SID.HINT.ordinal());
		Intent intent = new Intent(this, SegmentHelpActivity.class);
		intent.putExtra("s_string", helpText);
		startActivity(intent);
	}

	/**
	 * soundPlayer is still null while this runs from onCreate, and nothing on this path plays a
	 * sound.
	 */
	public void init() {
		setContentView(R.layout.activity_segment);

		views = new SevenSegmentView[3];
		helpButton = (Button)findViewById(R.id.segment_help_button);
		restartButton = (ImageButton)findViewById(R.id.segment_restart_butttn);
		restartButton.setVisibility(View.INVISIBLE);
		views[0] = (SevenSegmentView) findViewById(R.id.segment1);
		views[1] = (SevenSegmentView) findViewById(R.id.segment2);
		views[2] = (SevenSegmentView) findViewById(R.id.segment3);
		signView = (SegmentSignView) findViewById(R.id.segment_sign);
		equalView = (SegmentEqualView) findViewById(R.id.segment_equal);

		for (int i = 0; i < views.length; i++) {
			views[i].setSegmentListener(touchListener);
		}
		signView.setSegmentListener(touchListener);
		generateProblem();
		this.setupProblem(expression);
		progressBar = (ProgressBar)findViewById(R.id.segment_progress_bar);
	}

	
	/**
	 * Animates from the current progress to 100 more over 500 ms, e.g. from 200 to 300 on the
	 * third win.
	 */
	public void  animateProgress(){
		progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", (progressBar.getProgress() + 100));
		progressAnimator.setDuration(500);
		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.start();
	}
	/**
	 * init runs through virtual dispatch, so a subclass's init supplies its own layout and views.
	 * The max of 500 is set after init, and the reset to 0 is posted, so it runs after this call
	 * returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.init();
		// 把进度条清零
		progressBar = (ProgressBar) findViewById(R.id.segment_progress_bar);
		if (progressBar != null) {
			progressBar.post(new Runnable() {
				@Override
				public void run() {
					progressBar.setProgress(0);
				}
			});
			progressBar.setMax(500);
		}		
		// 加载音频文件
		soundPlayer = new SoundPlayer(this,soundIds);
	}
	
	@Override
	 public void onDestroy(){
		 soundPlayer.release();
         super.onDestroy();
	 }
 
	 @Override
	 public void onPause(){
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
	 }

	 @Override
	 public void onResume(){
         super.onResume();
         soundPlayer.play(SID.MUSIC.ordinal());
	 }

	/**
	 * The first ACTION_DOWN on a lit segment (state 1) lifts it to state 0 and remembers it; the
	 * next ACTION_DOWN on an unlit segment lights it and calls checkAnswer. Other taps are
	 * consumed with no effect, and while locked every event returns false.
	 */
	public View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			if (locked) {
				return false;
			}
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				SegmentView tapped = (SegmentView) v;
				if (selectedView == null && tapped.getState() == 1) {
					soundPlayer.play(SID.UP.ordinal());
					tapped.setState(0);
					selectedView = tapped;
				} else if (selectedView != null
						&& tapped.getState() == 0) {
					tapped.setState(1);
					selectedView = null;
					checkAnswer();
				}
				return true;
			}
			return false;
		}
	};

	/**
	 * 验证答案
	 */
	public void checkAnswer() {
		// Any digit view that reports a negative value forces an error even when the arithmetic
		// holds. For example, 3, 4 and 7 with plus shown succeed.
		int[] ks = new int[views.length];
		boolean flag = false;
		for (int i = 0; i < views.length; i++) {
			ks[i] = views[i].getValue();
			if (ks[i] < 0) {
				flag = true;
			}
		}
		if (signView.isPlus() && ks[0] + ks[1] == ks[2] || !signView.isPlus() && ks[0] - ks[1] == ks[2]) {
			if (flag) {
				showError();
			} else {
				showSuccess();
			}
		} else {
			showError();
		}
	}

	/**
	 * Result code 5 is returned to the calling activity.
	 */
	public void finishWithResult() {
		this.setResult(5);
		this.finish();
	}

	/**
	 * Starts from the true equation a op b = c (flag true for plus) and collects variants one
	 * segment move away. A variant can change a digit in place, move a segment from one digit to
	 * another, or trade a segment between a digit and the sign. It returns one variant at random,
	 * or null when the tables give nothing.
	 */
	public String buildOption(int a, int b, int c, boolean flag) {
		ArrayList<String> options = new ArrayList<String>();
		int[] opt = new int[3];
		int[] e = { a, b, c };
		String glyph = flag?" + ":" - ";
		ArrayList<Integer> another;

		// Moves a segment inside digit i, replacing it with each digit that byMovingSegment lists
		// for it.
		for (int i = 0; i < 3; i++) {
			System.arraycopy(e, 0, opt, 0, 3);
			if ((another = EquationTable.byMovingSegment.get(e[i])) != null) {
				for (Integer x : another) {
					opt[i] = x;
					options.add(opt[0] + glyph + opt[1] + " = " + opt[2]);
				}
			}
		}

		// Digit i gives up a segment (ec) and another digit j gains one (exj); a variant is kept
		// only when its arithmetic fails.
		for (int i = 0; i < 3; i++) {
			ArrayList<Integer> cs = EquationTable.byRemovingSegment.get(e[i]);
			if (cs != null) {
				for (Integer ec : cs) {
					for (int j = 0; j < 3; j++) {
						if (i == j) {
							continue;
						}
						System.arraycopy(e, 0, opt, 0, 3);
						another = EquationTable.byAddingSegment.get(e[j]);
						if (another != null) {
							for (Integer exj : another) {
								opt[i] = ec;
								opt[j] = exj;
								int v = glyph.equals(" + ")?opt[0]+opt[1]:opt[0]-opt[1];
								if (v != opt[2]) {
									options.add(opt[0] + glyph + opt[1] + " = " + opt[2]);
								}
							}
						}
					}
					// For minus, the segment removed from digit i can instead turn the minus into
					// a plus.
					if (glyph.equals(" - ")) {
						System.arraycopy(e, 0, opt, 0, 3);
						opt[i] = ec;
						int v = opt[0] + opt[1];
						if (v != opt[2]) {
							options.add(opt[0] + " + " + opt[1] + " = " + opt[2]);
						}
					}
				}
			}
		}

		// For plus, taking the extra segment from the plus sign leaves a minus, and that segment
		// is added to digit i.
		if (glyph.equals(" + ")) {
			for (int i = 0; i < 3; i++) {
				ArrayList<Integer> as = EquationTable.byAddingSegment.get(e[i]);
				System.arraycopy(e, 0, opt, 0, 3);
				if (as != null) {
					for (Integer ea : as) {
						opt[i] = ea;
						int v = opt[0] - opt[1];
						if (v != opt[2]) {
							options.add(opt[0] + " - " + opt[1] + " = " + opt[2]);
						}
					}
				}
			}
		}

		// The pick is uniform over the list, which can hold duplicates.
		if (options.size() > 0) {
			return options.get(SegmentActivity.random.nextInt(options.size()));
		}
		return null;
	}

	/**
	 * Draws a new puzzle; resetRunnable also clears locked and restores the normal look.
	 */
	public void restart(View target) {
		generateProblem();
		restartButton.setVisibility(View.INVISIBLE);
		helpButton.setVisibility(View.VISIBLE);
		handler.post(resetRunnable);
	}

	/**
	 * operand2 is 1..8 and operand1 is operand2+1..9, so the result is 1..8. For example, operand2
	 * = 4 gives operand1 in 5..9.
	 */
	public void makeSubtraction() {
		int operand2 = random.nextInt(8) + 1;
		int operand1 = random.nextInt(9 - operand2) + operand2 + 1;
		int result = operand1 - operand2;
		expression = buildOption(operand1, operand2, result, false);
		helpText = operand1+" - "+operand2+" = "+result;
	}

	/**
	 * operand1 is 1..8 and operand2 is 1..(9 - operand1), so the sum is at most 9. For example,
	 * operand1 = 3 gives operand2 in 1..6 and a sum of 4..9.
	 */
	public void makeAddition(){
		int operand1 = random.nextInt(8) + 1;
		int operand2 = random.nextInt(9 - operand1) + 1;
		int result = operand1 + operand2;
		expression = buildOption(operand1, operand2, result, true);
		helpText = operand1+" + "+operand2+" = "+result;
	}

	/**
	 * 题目生成
	 */
	public void generateProblem() {
		// Retries with a fresh random problem until buildOption finds a variant; each make method
		// overwrites expression.
		while (true) {
			if (random.nextBoolean()) {
				makeAddition();
			} else {
				makeSubtraction();
			}
			if (expression != null) {
				break;
			}
		}
	}

	public Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs after the success delay; once solvedCount reaches totalRounds the activity closes
	 * instead of drawing another puzzle.
	 */
	public Runnable nextRoundRunnable = new Runnable() {

		@Override
		public void run() {
			if (solvedCount >= totalRounds) {
				finishWithResult();
			}else {
				generateProblem();
				helpButton.setVisibility(View.VISIBLE);
				handler.post(resetRunnable);
			}		
		}
	};

	/**
	 * Sets the digits again from expression, which after an error still holds the unsolved puzzle.
	 */
	public Runnable resetRunnable = new Runnable() {

		@Override
		public void run() {
		    soundPlayer.play(SID.HIDE.ordinal());
			locked = false;
			setupProblem(expression);
			for (SevenSegmentView v : views) {
				v.setNormalState();
			}
			signView.setNormalState();
			equalView.setNormalState();
		}
	};



	public void showError() {
		soundPlayer.play(SID.FALSE.ordinal());
		locked = true;
		for (SevenSegmentView v : views) {
			v.setErrorState();
		}
		signView.setErrorState();
		equalView.setErrorState();
		handler.postDelayed(resetRunnable,delayMillis);
	}

	/**
	 * solvedCount is incremented after the delayed post, but nextRoundRunnable reads it a second
	 * later, so it sees the new count.
	 */
	public void showSuccess() {
		soundPlayer.play(SID.TRUE.ordinal());
		locked = true;
		for (SevenSegmentView v : views) {
			v.setRightState();
		}
		signView.setRightState();
		equalView.setRightState();
		helpButton.setVisibility(View.INVISIBLE);
		handler.postDelayed(nextRoundRunnable, delayMillis);

		animateProgress();
		solvedCount++;
	}

	/**
	 * Expects exactly the format buildOption produces; a null or malformed string throws here.
	 */
	public void setupProblem(String ex) {
		String[] splits = ex.split(" ");
		int[] displays = { 0, 0, 0};
		for (int i = 0; i < 3; i++) {
			displays[i] = Integer.parseInt(splits[i * 2]);
			views[i].setValue(displays[i]);
		}
		signView.setPlus(splits[1].equals("+"));
	}
}
