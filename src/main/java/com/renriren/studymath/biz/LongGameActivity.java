/*
 * Runs a timed arithmetic challenge. The selected operations and operand limits come from the
 * launching Intent. Each question is drawn from one selected operation and shown with one correct
 * and three wrong answers on four buttons. A per-question countdown drains a progress bar and
 * ticks a text counter through the main-thread handler. A correct click adds points, can shorten
 * the next time limit and posts the next question; a wrong click or the counter reaching zero ends
 * the game through ChallengeOverDialog and openScoreScreen. init must run before initViews, and
 * the first question appears from onResume.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;

import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

/**
 * 闯关模式
 */
public class LongGameActivity extends BaseFullScreenActivity {

	public TextView questionView, timerView, scoreView, bonusView;
	/** 计时间隔(毫秒) */
	public final long tickMillis = 1000;
	public ProgressBar timerBar;
	public ObjectAnimator timerAnimator;

	public SoundPlayer soundPlayer;

	/**
	 * score is the running total shown in scoreView; correctIndex is the button holding the
	 * current correct answer.
	 */
	public int correctIndex, blueColor, greenColor, redColor, grayColor,
			whiteColor, score;

	public Button[] optionButtons = new Button[4];

	/**
	 * Set on the first click of a question and cleared by showNextQuestion, so later clicks on the
	 * same question are ignored.
	 */
	public boolean answered;

	public View.OnClickListener optionClickListener = this::onOptionClicked;

	public Runnable gameOverTask = new GameOverTask(this);

	/**
	 * Main-looper handler for the tick, next-question and game-over tasks, so they run on the UI
	 * thread in sequence with the click handlers.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public String questionText;

	/** 操作数运算范围。0 ~ 1 为加减法，2 ~ 3 为乘除法 */
	public int[] operandLimits = new int[4];

	public Runnable nextQuestionTask = new NextQuestionTask(this);

	/**
	 * 各运算对应的序号。
	 * 
	 * 未选中的运算记为“-1”，选中的运算从0开始顺序编号。
	 */
	public int[] operationSlots = new int[4];

	/**
	 * SharedPreferences file that holds the single bestScore key.
	 */
	public String preferencesName = "PREFERENCES_LONG_GAME";
	
	/** 选中的运算种类数 */
	public int operationCount, inputAnswer, answer;

	/** 累计答对的个数 */
	public int resultCount = 0;
	/**
	 * Cleared on each resume and set by saveBestScore, so onStop saves only if nothing was saved
	 * since the last resume.
	 */
	public boolean bestScoreSaved;
	/** Set once the game is lost; a resume then starts no new question. */
	private boolean gameEnded;
	
	/** 保持最近10次答题的题目，避免多次出现同一个题目 */
	public ArrayList<String> recentQuestions = new ArrayList<>();
	
	public Random random = new Random();
	
	/** 答题时限(秒) */
	public int timeLimitSeconds = 10;
	
	/**
	 * Numbers the selected operations without gaps: with operationChecked1 false and the other
	 * extras absent, the slots become {0, -1, 1, 2} and operationCount 3. Missing extras count as
	 * selected; addition and subtraction use addLevel (default 20), multiplication and division
	 * mulLevel (default 9).
	 */
	public void init() {

		operationCount = 0;
		
		Intent intent = getIntent();
		
		for (int i = 0; i < 4; i++) {
			// 当前运算符被选中
			if (intent.getBooleanExtra("operationChecked" + i, true)) {
				operationSlots[i] = operationCount++;// 当前运算依次编号
			} else {
				operationSlots[i] = -1;// 当前运算不需要产生，operationSlots[i]记为-1
			}

			if (i < 2) {
				operandLimits[i] = intent.getIntExtra("addLevel", 20);
			} else {
				operandLimits[i] = intent.getIntExtra("mulLevel", 9);
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {

		greenColor = ContextCompat.getColor(this, R.color.green);
		redColor = ContextCompat.getColor(this, R.color.red);
		grayColor = ContextCompat.getColor(this, R.color.gray_dark);
		whiteColor = ContextCompat.getColor(this, R.color.white_80);
		blueColor = ContextCompat.getColor(this, R.color.blue);

		// 借助metrics获取屏幕分辨率尺寸
		DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
		// 题目显示区域宽高，包括左右屏幕边距空间
		int width = metrics.widthPixels, height = metrics.heightPixels;
		int padding = getResources().getDimensionPixelSize(
				R.dimen.activity_horizontal_margin);
		// 游戏显示区域宽高，不包括左右屏幕边距空间
		width -= 2 * padding;
		height -= 2 * padding;

		RelativeLayout gameLayout = findViewById(R.id.game_layout);

		if (gameLayout != null) {
			// Buttons form a 2x2 grid, each half the usable width wide and a quarter of it tall; a
			// width of 1000 gives 500x250 buttons and 125 px question text.
			int buttonWidth = width / 2, buttonHeight = width / 4;

			// 题目显示
			questionView = new TextView(this);
			questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 8);
			questionView.setText("9 × 9 = ??");
			questionView.setGravity(Gravity.CENTER);
			LayoutParams questionParam = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Places the question one button height above the vertical middle of the usable area.
			questionParam.topMargin = height / 2 - buttonHeight;
			gameLayout.addView(questionView, questionParam);

			// 选项按钮布局
			for (int i = 0; i < 4; i++) {
				optionButtons[i] = new Button(this);
				optionButtons[i].setSoundEffectsEnabled(false);
				optionButtons[i].setOnClickListener(optionClickListener);
				optionButtons[i].setText(String.valueOf(i));
				optionButtons[i].setTextColor(ContextCompat.getColor(this,
						R.color.white_80));
				optionButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
						buttonHeight / 2);
				LayoutParams param = new RelativeLayout.LayoutParams(
						buttonWidth, buttonHeight);
				param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// i / 2 picks the row and i % 2 the column: buttons 0 and 1 sit one button height
				// above the bottom, 2 and 3 on it, odd indices shifted right by one button width.
				param.bottomMargin = (1 - i / 2) * buttonHeight;
				param.leftMargin = (i % 2) * buttonWidth;
				gameLayout.addView(optionButtons[i], param);
			}

			// 计时显示
			timerView = findViewById(R.id.textTimer);

			// 得分显示
			scoreView = findViewById(R.id.scoreText);
			
			// 加分显示
			bonusView = findViewById(R.id.addText);
			bonusView.setVisibility(View.INVISIBLE);
			
			timerBar = findViewById(R.id.long_game_progressBar);
			if (timerBar != null) {
				// A 0 to 1000 scale lets the animator in startTimer drain the bar smoothly;
				// without the bar the activity finishes.
				timerBar.setMax(1000);
				timerBar.setProgress(1000);
			} else {
				finish();
			}
		}
	}

	/**
	 * 打开得分显示窗口
	 */
	private void openScoreScreen() {

		// 先取消计时任务和游戏结束任务
		handler.removeCallbacks(timerTickTask);
		handler.removeCallbacks(gameOverTask);
		// This local holds the best score after saving; the current game score is this.score.
		int score = saveBestScore();
		
		Intent intent = new Intent(this, GameScoreActivity.class);
		intent.putExtra("score", this.score);
		intent.putExtra("bestScore", score);
		intent.putExtra("answerString", questionText);
		intent.putExtra("answer", this.answer);
		intent.putExtra("inputAnswer", this.inputAnswer);
		soundPlayer.play(4);
		startActivity(intent);
		finish();
	}

	/**
	 * 选项按钮被点击事件处理器
	 * 
	 * @param view
	 */
	private void onOptionClicked(View view) {

		if (!answered) {
			final Button optionButton = (Button) view;
			// Every label is an integer string set by initViews or showNextQuestion, so the parse
			// does not fail.
			final int inputAnswer = Integer.parseInt(optionButton.getText()
					.toString());
			// Freezes the progress bar at its current position on either outcome.
			timerAnimator.cancel();
			if (inputAnswer == answer) {// 答对

				// Runs before the next question is posted, so the time limit it sets is the one
				// startTimer uses next.
				onCorrectAnswer();

				// 取消下面的回调（点击时可能正在一题倒计时中）
				handler.removeCallbacks(timerTickTask);
				// 显示下一题
				handler.post(nextQuestionTask);
				resultCount++;
				soundPlayer.play(1);
				// The running count of correct answers is passed as the result code.
				setResult(resultCount);
			} else {// 答错
				// 将用户输入的值填充到提示文字“?”中
				questionView.setText(questionText.substring(0,
						questionText.length() - 1)
						+ inputAnswer);
				
				// With the rewritten text above, "7 × 8 = ?" becomes "7 × 8 = 54" and the chosen
				// button turns red.
				optionButton.setBackgroundResource(R.drawable.rectangle_red);
				
				questionView.setTextColor(redColor);
				
				// Stopping the countdown keeps a timeout from opening the game-over dialog a
				// second time.
				handler.removeCallbacks(timerTickTask);
				this.inputAnswer = inputAnswer;
				soundPlayer.play(2);
				// Keeps onResume from drawing a new question while the one-second delayed dialog
				// is pending.
				gameEnded = true;
				handler.postDelayed(gameOverTask, 1000);
			}

			answered = true;
		}
	}

	/**
	 * 倒计时时钟事件处理
	 */
	private void onTimerTick() {
		// The remaining seconds live only in timerView's text, which startTimer resets; with a
		// 10-second limit the label counts 10 down to 0 once a second, and the tick after that,
		// about 11 seconds in, ends the game.
		int seconds = Integer.parseInt(timerView.getText().toString());
		if (seconds > 0) {
			--seconds;
			// 剩余不足3秒时，提示闹铃声
			if (seconds < 3) {
				timerView.setTextColor(redColor);
				soundPlayer.play(5);
			} else {// 剩余时间不少于3秒时，播放计时声
				soundPlayer.play(3);
			}
			timerView.setText(String.valueOf(seconds));
			// Each tick reschedules itself; removing timerTickTask from the handler is what breaks
			// the chain.
			handler.postDelayed(timerTickTask, tickMillis);
		} else {// 计时结束，显示游戏结束对话框
			// No reschedule here, so the chain stops once the dialog opens.
			showGameOverDialog();
			soundPlayer.play(6);
		}
	}

	/**
	 * 倒计时任务，每次执行一次时钟的倒计时
	 */
	public Runnable timerTickTask = this::onTimerTick;

	/**
	 * 创建除法题目
	 * 
	 * @param buttons
	 */
	private void buildDivisionQuestion(ArrayList<Integer> buttons) {
		// Quotient and divisor both fall in 2..operandLimits[3] and the dividend is their product,
		// so the division is exact; 6 and 7 give 42 divided by 7 with answer 6.
		answer = random.nextInt(operandLimits[3] - 1) + 2;
		int base = random.nextInt(operandLimits[3] - 1) + 2;
		questionText = answer * base + " " + getString(R.string.divide) + " "
				+ base + " = ?";
		questionView.setText(questionText);

		buttons.add(answer - 1);
		buttons.add(answer + 1);
		// answer - 2 is skipped for answer 2, so 0 is never offered; that case still leaves 1, 3
		// and 4, exactly the three wrong buttons needed.
		if (answer > 2) {
			buttons.add(answer - 2);
		}
		buttons.add(answer + 2);
	}

	/**
	 * 创建减法题目
	 * 
	 * @param buttons
	 */
	private void buildSubtractionQuestion(ArrayList<Integer> buttons) {

		// a lies in 2..operandLimits[1] and b in 1..a-1, so the difference is between 1 and limit
		// - 1.
		int a = random.nextInt(operandLimits[1] - 1) + 2;
		int b = random.nextInt(a - 1) + 1;
		answer = a - b;
		questionText = a + " − " + b + " = ?";
		questionView.setText(questionText);

		// The guards keep every distractor at 1 or above; answer 1 still yields 2, 3 and 4.
		if (answer > 2) {
			buttons.add(answer - 2);
		}
		if (answer > 1) {
			buttons.add(answer - 1);
		}
		buttons.add(answer + 1);
		buttons.add(answer + 2);
		// 答案大于20时，加入相差10的干扰项
		if (answer > 20) {
			buttons.add(answer + 10);
			buttons.add(answer - 10);
		} else {
			if (answer > 3) {
				buttons.add(answer - 3);
			}
			buttons.add(answer + 3);
		}
	}

	/**
	 * 创建乘法题目
	 * 
	 * @param buttons
	 */
	private void buildMultiplicationQuestion(ArrayList<Integer> buttons) {
		// Both factors lie in 2..operandLimits[2]; 3 and 5 give answer 15 with candidates 8, 12,
		// 16, 20 and 24.
		int a = random.nextInt(operandLimits[2] - 1) + 2;
		int b = random.nextInt(operandLimits[2] - 1) + 2;
		questionText = a + " × " + b + " = ?";
		questionView.setText(questionText);
		answer = a * b;

		// These neighbouring products differ from a*b except in the case guarded below, so at
		// least four wrong values remain.
		buttons.add((a - 1) * (b - 1));
		buttons.add(a * (b - 1));
		// b比a大1时，(a + 1) * (b - 1)与答案相同
		if (b - a != 1) {
			buttons.add((a + 1) * (b - 1));
		}
		buttons.add((a + 1) * b);
		buttons.add((a + 1) * (b + 1));
	}

	/**
	 * 显示下一个题目
	 */
	public void showNextQuestion() {
		questionView.setTextColor(blueColor);
		timerView.setTextColor(blueColor);
		
		for (int i = 0; i < 4; i++) {
			optionButtons[i].setBackgroundColor(DebugLog.randomColor());
		}
		
		ArrayList<Integer> buttons;// 错误选项的候选值
		do {
			// operationCount must be positive, as Random.nextInt rejects a zero bound.
			int operation = random.nextInt(operationCount);
	
			// A fresh list per attempt, so a retried draw keeps no distractors from a rejected
			// question.
			buttons = new ArrayList<Integer>();
	
			if (operationSlots[0] >= 0 && operation == operationSlots[0]) {// 加法
				this.buildAdditionQuestion(buttons);
			} else if (operationSlots[1] >= 0 && operation == operationSlots[1]) {// 减法
				this.buildSubtractionQuestion(buttons);
			} else if (operationSlots[2] >= 0 && operation == operationSlots[2]) {// 乘法
				this.buildMultiplicationQuestion(buttons);
			} else if (operationSlots[3] >= 0 && operation == operationSlots[3]) {// 除法
				this.buildDivisionQuestion(buttons);
			} else {// 没有匹配的运算
				finish();
			}
			
			// 如果最近出现过这个题目，则重新生成
		} while (recentQuestions.contains(questionText));

		// Keeps the ten most recent question texts; an eleventh drops the oldest, so a question
		// can return after ten others.
		recentQuestions.add(questionText);
		if (recentQuestions.size() > 10) {
			recentQuestions.remove(0);
		}
		
		// The answer goes on a random button; each other button takes a candidate removed from the
		// list, so the wrong labels differ from each other and from the answer.
		correctIndex = random.nextInt(4);
		optionButtons[correctIndex].setText(String.valueOf(answer));
		for (int i = 0; i < 4; i++) {
			if (i != correctIndex) {
				int selected = random.nextInt(buttons.size());
				optionButtons[i].setText(String.valueOf(buttons
						.remove(selected)));
			}
		}
		
		startTimer();
		answered = false;
		DebugLog.speak(DebugLog.format(questionView.getText().toString()));
	}

	/**
	 * Starts two clocks: the animator drains timerBar from 1000 to 0 over timeLimitSeconds (8000
	 * ms at an 8-second limit), while timerTickTask counts the label down. Only the tick chain
	 * ends the game; the bar is visual.
	 */
	public void startTimer() {

		timerBar.setProgress(1000);
		timerView.setText(String.valueOf(timeLimitSeconds));
		timerAnimator = ObjectAnimator.ofInt(timerBar, "progress", 0);
		timerAnimator.setDuration(timeLimitSeconds * 1000);
		timerAnimator.setInterpolator(new LinearInterpolator());
		timerAnimator.start();

		handler.removeCallbacks(timerTickTask);// 先清除，避免重复计时
		handler.postDelayed(timerTickTask, tickMillis);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_long_game);
		// showNextQuestion depends on the operationSlots and operationCount set here; the first
		// question itself is drawn in onResume.
		init();

		initViews();

		soundPlayer = new SoundPlayer(this, new Integer[]{R.raw.theme_2, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count, R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end});

		ActivityHelper.setup(this);
	}

	/**
	 * 保存得分(最高得分)
	 */
	public int saveBestScore() {

		// Returns the larger of the stored best and the current score, writing only when the score
		// beats it: stored 300 and score 340 stores and returns 340, while score 200 returns 300.
		SharedPreferences preferences = getSharedPreferences(preferencesName,
				MODE_PRIVATE);
		int bestScore = preferences.getInt("bestScore", 0);
		int score = this.score;
		if (score > bestScore) {
			Editor editor = preferences.edit();
			editor.putInt("bestScore", score);
			editor.apply();
			bestScore = score;
		}
		bestScoreSaved = true;
		
		return bestScore;
	}

	@Override
	public void onDestroy() {
		soundPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// timerAnimator exists here because the first onResume runs showNextQuestion, which
		// creates it.
		handler.removeCallbacks(timerTickTask);
		timerAnimator.cancel();

		soundPlayer.pause(0);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-armed on every resume, so the next onStop saves the score again.
		bestScoreSaved = false;

		// Each resume before the game is lost draws a fresh question and restarts the timer, so
		// the question shown at pause is dropped.
		if (!gameEnded)
			showNextQuestion();

		soundPlayer.resume(0);
	}

	@Override
	public void onStop() {

		// Skips the save when openScoreScreen already saved since the last resume.
		if (!bestScoreSaved)
			saveBestScore();
		
		super.onStop();
	}

	/**
	 * 创建加法题目
	 * @param buttons
	 */
	private void buildAdditionQuestion(ArrayList<Integer> buttons) {
		// a lies in 1..operandLimits[0]-1, so the sum a + 1 lies in 2..limit; b is in 1..a and
		// base in 1..a, so both addends are at least 1. Limit 20, a = 7 and b = 3 give "3 + 5 = ?"
		// with answer 8.
		int a = random.nextInt(operandLimits[0] - 1) + 1;
		answer = a + 1;
		
		int b = random.nextInt(a) + 1;
		int base = answer - b;
		questionText = b + " + " + base + " = ?";
		questionView.setText(questionText);
		answer = base + b;
		
		// The smallest sum, 2, still gets 1, 3, 4 and 5 as candidates.
		if (answer > 2) {
			buttons.add(answer - 2);
		}
		buttons.add(answer - 1);
		buttons.add(answer + 1);
		buttons.add(answer + 2);
		// 答案大于20时，加入相差10的干扰项
		if (answer > 20) {
			buttons.add(answer + 10);
			buttons.add(answer - 10);
		} else {
			if (answer > 3) {
				buttons.add(answer - 3);
			}
			buttons.add(answer + 3);
		}
	}

	/**
	 * correctCount rises before the thresholds are checked: answers 1 to 9 earn 20, 10 to 19 earn
	 * 40, 20 to 29 earn 60 and from 30 on 80, with the next limit at 10, 8, 6 or 4 seconds. The
	 * tenth correct answer scores 40 and gives the next question 8 seconds.
	 */
	public void onCorrectAnswer() {
		correctCount++;
		int earnScore;
		if (correctCount >= 30) {
			timeLimitSeconds = 4;
			earnScore = 80;
		} else if (correctCount >= 20) {
			timeLimitSeconds = 6;
			earnScore = 60;
		} else if (correctCount >= 10) {
			timeLimitSeconds = 8;
			earnScore = 40;
		} else {
			timeLimitSeconds = 10;
			earnScore = 20;
		}
		score += earnScore;
		scoreView.setText(String.valueOf(score));
		// The bonus label appears only for the raised rewards, from the tenth correct answer on.
		if (earnScore > 20) {
			bonusView.setVisibility(View.VISIBLE);
			bonusView.setText(getString(R.string.plus)
					.concat(String.valueOf(earnScore)));
		}
	}

	/**
	 * Count of correct answers that selects the reward tier in onCorrectAnswer.
	 */
	public int correctCount;

	/**
	 * 答错后显示游戏结束对话框的任务
	 */
	public class GameOverTask implements Runnable {

		/**
		 * The task runs one second after a wrong answer, leaving the marked answer visible first;
		 * openScoreScreen removes it from the handler.
		 */
		public LongGameActivity activity;

		public GameOverTask(LongGameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.showGameOverDialog();
		}
	}

	/**
	 * Reached from a delayed wrong answer and from the countdown hitting zero; openScoreScreen is
	 * passed to ChallengeOverDialog.show as its callback.
	 */
	public void showGameOverDialog() {
		gameEnded = true;
		ChallengeOverDialog.show(this, this::openScoreScreen);
	}

	/**
	 * Posted after a correct answer so the question is built after the click handler returns; a
	 * direct call would be followed by answered = true, locking the new question's buttons.
	 */
	public class NextQuestionTask implements Runnable {

		public LongGameActivity activity;

		public NextQuestionTask(LongGameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.showNextQuestion();
		}
	}

}
