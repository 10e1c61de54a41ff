/*
 * Runs the same puzzle with two-digit numbers, using six SevenSegmentViews for the tens and units
 * of the three numbers. It reuses the base class flow and replaces the view setup, the answer
 * check, problem generation, buildOption and setupProblem. Numbers travel through expression as
 * whole decimal values and are split back into digits with /10 and %10 when drawn.
 */
package com.renriren.studymath.biz.segment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import equation.EquationTable;

import com.renriren.studymath.R;

import java.util.ArrayList;

public class SegmentActivity2 extends SegmentActivity {

	@Override
	public void help(View target) {
		super.help(target);
	}

	/**
	 * Called from the base onCreate; binds the six digit views in tens/units order, matching the
	 * layout of buildOption's e array.
	 */
	@Override
	public void init() {
		setContentView(R.layout.activity_segment2);
		
		views = new SevenSegmentView[6];
		helpButton = (Button)findViewById(R.id.segment_help_button);
		restartButton = (ImageButton)findViewById(R.id.segment_restart_butttn);
		restartButton.setVisibility(View.INVISIBLE);
		signView = (SegmentSignView) findViewById(R.id.segment_sign);
		equalView = (SegmentEqualView) findViewById(R.id.segment_equal);
		
		int[] ids = {R.id.segment1,R.id.segment2,R.id.segment3,
				R.id.segment4,R.id.segment5,R.id.segment6};
		
		for (int i = 0; i < 6; i++) {
			views[i] = (SevenSegmentView) findViewById(ids[i]);
			views[i].setSegmentListener(touchListener);
		}
		signView.setSegmentListener(touchListener);
		generateProblem();
		this.setupProblem(expression);
		progressBar = (ProgressBar) findViewById(R.id.segment_progress_bar);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * 验证答案
	 */
	@Override
	public void checkAnswer() {
		// Each number is tens*10 + units. For example, views 2,3,5,7,8,0 under plus read 23 + 57 =
		// 80 and succeed.
		int[] buttons = new int[views.length];
		boolean flag = false;
		for (int i = 0; i < views.length; i++) {
			buttons[i] = views[i].getValue();
			if (buttons[i] < 0) {
				flag = true;
			}
		}
		if (signView.isPlus()
				&& (buttons[0]*10 + buttons[1] + buttons[2]*10 + buttons[3])
					== (buttons[4]*10 + buttons[5])
				|| !signView.isPlus()
					&& (buttons[0]*10 + buttons[1] - (buttons[2]*10 + buttons[3]))
						== (buttons[4]*10 + buttons[5])) {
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
	 * Applies the same three kinds of variant as the base version to six digits; e holds tens and
	 * units, so a = 23 gives e[0] = 2 and e[1] = 3. A tens digit changed to 0 prints as a
	 * one-digit number, which setupProblem splits back into 0 and the units digit.
	 */
	@Override
	public String buildOption(int a, int b, int c, boolean flag) {
		ArrayList<String> options = new ArrayList<String>();
		int[] opt = new int[6];
		int[] e = { a/10, a%10,      b/10, b%10,      c/10, c%10 };
		String glyph = flag?" + ":" - ";
		ArrayList<Integer> another;
		
		for (int i = 0; i < 6; i++) {
			System.arraycopy(e, 0, opt, 0, 6);
			if ((another = EquationTable.byMovingSegment.get(e[i])) != null) {
				for (Integer x : another) {
					opt[i] = x;
					options.add(opt[0]*10+opt[1] + glyph
							+ (opt[2]*10+opt[3]) + " = "
							+ (opt[4]*10+opt[5]));
				}
			}
		}

		for (int i = 0; i < 6; i++) {
			ArrayList<Integer> cs = EquationTable.byRemovingSegment.get(e[i]);
			if (cs != null) {
				for (Integer ec : cs) {
					for (int j = 0; j < 6; j++) {
						if (i == j) {
							continue;
						}
						System.arraycopy(e, 0, opt, 0, 6);
						another = EquationTable.byAddingSegment.get(e[j]);
						if (another != null) {
							for (Integer exj : another) {
								opt[i] = ec;
								opt[j] = exj;
								int v = glyph.equals(" + ")?opt[0]*10+opt[1]+opt[2]*10+opt[3]:opt[0]*10+opt[1]-(opt[2]*10+opt[3]);
								if (v != opt[4]*10+opt[5]) {
									options.add(opt[0]*10+opt[1] + glyph
											+ (opt[2]*10+opt[3]) + " = "
											+ (opt[4]*10+opt[5]));
								}
							}
						}
					}
					if (glyph.equals(" - ")) {
						System.arraycopy(e, 0, opt, 0, 6);
						opt[i] = ec;
						int v = opt[0]*10+opt[1] + opt[2]*10+opt[3];
						if (v != opt[4]*10+opt[5]) {
							options.add(opt[0]*10+opt[1] + " + "
									+ (opt[2]*10+opt[3]) + " = "
									+ (opt[4]*10+opt[5]));
						}
					}
				}
			}
		}

		if (glyph.equals(" + ")) {
			for (int i = 0; i < 6; i++) {
				ArrayList<Integer> as = EquationTable.byAddingSegment.get(e[i]);
				System.arraycopy(e, 0, opt, 0, 6);
				if (as != null) {
					for (Integer ea : as) {
						opt[i] = ea;

						int v = opt[0]*10+opt[1] - (opt[2]*10+opt[3]);
						if (v != opt[4]*10+opt[5]) {
							options.add(opt[0]*10+opt[1] + " - "
									+ (opt[2]*10+opt[3]) + " = "
									+ (opt[4]*10+opt[5]));
						}
					}
				}
			}
		}

		if (options.size() > 0) {
			return options.get(SegmentActivity.random.nextInt(options.size()));
		}
		return null;
	}

	@Override
	public void restart(View target) {
		super.restart(target);
	}

	/**
	 * Here operand1 is the subtrahend, 10..89, and operand2 the minuend, operand1+10..99, so the
	 * result is at least 10. For example, operand1 = 30 gives operand2 in 40..99.
	 */
	@Override
	public void makeSubtraction() {
		int operand1 = random.nextInt(80) + 10;
		int operand2 = random.nextInt(90 - operand1) + operand1 + 10;
		int result = operand2 - operand1;
		expression = buildOption(operand2, operand1, result, false);
		helpText = operand2+" - "+operand1+" = "+result; 
	}


	/**
	 * operand1 is 10..89 and operand2 is 10..(99 - operand1), so the sum is at most 99. For
	 * example, operand1 = 40 gives operand2 in 10..59.
	 */
	@Override
	public void makeAddition(){
		int operand1 = random.nextInt(80) + 10;
		int operand2 = random.nextInt(90 - operand1) + 10;
		int result = operand1 + operand2;
		expression = buildOption(operand1, operand2, result, true);
		helpText = operand1+" + "+operand2+" = "+result; 
	}

	
	@Override
	public void setupProblem(String ex) {
		// Each number token is drawn as tens and units, so "7 + 12 = 19" shows 0,7 then 1,2 then
		// 1,9.
		String[] splits = ex.split(" ");
		int[] displays = { 0,0,0,0,0,0 };
		for (int i = 0; i < 3; i++) {
			int v = Integer.valueOf(splits[i * 2]);
			displays[i * 2] = v / 10;
			displays[i * 2 + 1] = v % 10;
			views[i*2].setValue(displays[i * 2]);
			views[(i * 2) + 1].setValue(displays[(i * 2) + 1]);
		}
		signView.setPlus(splits[1].equals("+"));
	}
}
