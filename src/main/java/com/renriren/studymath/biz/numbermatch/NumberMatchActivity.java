/*
 * A number-matching puzzle on a grid nine cells wide, where each row is an array of NumberView
 * cells kept in `rows` and mirrored by one child layout of gameContainer. A tap selects a cell and
 * a second tap asks canMatch whether the two cells hold equal numbers or numbers summing to 10,
 * with only cleared cells between them. A match clears both cells after a short delay, drops rows
 * that are now fully cleared, and then either starts the next stage when the board is empty or
 * ends the game when no pair is left and no adds remain. The add button appends copies of the
 * remaining numbers as new rows, and the hint button highlights a pair that findMatchablePair
 * locates. Board, score, level and counters are written to SharedPreferences in onStop and rebuilt
 * by setupBoard and loadState on the next launch.
 */
package com.renriren.studymath.biz.numbermatch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

import g5.DisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import ads2.RewardAdManager2;

/**
 * All game state lives in fields of this activity, and every change, delayed ones included, runs
 * on the main thread.
 */
public class NumberMatchActivity extends BaseFullScreenActivity {

	// views
	private TextView addCountText;
	protected RelativeLayout addLayout;
	private TextView addScoreText;
	protected Button btnAdd;
	protected ImageButton btnHint;
	private LinearLayout gameContainer;
	private TextView gameOverText;
	private TextView hintCountText;
	private RelativeLayout hintLayout;
	protected TextView levelText;
	private ImageView imageView;
	protected RelativeLayout mainLayout;
	protected TextView scoreText;
	private ScrollView scrollLayout;
	protected ImageButton restartButton;

	// game vars
	private boolean busy;
	/**
	 * One point per matched pair, plus a bonus for unused adds at the end of each stage.
	 */
	private int score;
	/**
	 * First cell of a pending pair, or null when nothing is selected.
	 */
	private NumberView selectedView;
	/**
	 * Zero-based; the label shows level + 1.
	 */
	private int level;
	/**
	 * Add-button uses left in the current stage; nextStage and restart set it back to 5.
	 */
	private int addCount = 5;
	/**
	 * Several loops use the literal 9 and the last-column index 8, so they assume this value is 9.
	 */
	private final int gridSize = 9;
	/**
	 * Bound to the main looper, so delayed match handling runs on the same thread as the click
	 * listeners.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds exactly two cells after findMatchablePair finds a pair, and is empty when it finds
	 * none.
	 */
	private ArrayList<NumberView> hintCells = new ArrayList<>();
	private int initialRows = 3;
	private final int maxRows = 5;
	private List<NumberView[]> rows = new ArrayList<>(0);
	private final Random random = new Random();
	private int hintCount = 3; // 默认3次提示
	/**
	 * Listed in the same order as the SID constants, whose ordinals are what play receives, so the
	 * two must be reordered together.
	 */
	private Integer[] soundIds = {R.raw.theme_2, R.raw.digit_enter, R.raw.tap_hint, R.raw.slide_back, R.raw.answer_true, R.raw.answer_false, R.raw.stage_passed, R.raw.tiles_hide_appearance};
	public enum SID { MUSIC, TAP, HINT, SLIDE_BACK, TRUE, FALSE, STAGE, APPEARANCE }
	private SoundPlayer soundPlayer;
	private RewardAdManager2 rewardAdManager;

	/**
	 * Side in pixels of each square cell: screen width minus both horizontal margins, divided by 9
	 * with integer division. For example, (1080 - 2 * 32) / 9 = 1016 / 9 = 112.
	 */
	private int cellSize;
	/**
	 * Set by endGame and cleared by restart; while true, saveState erases the saved game instead
	 * of storing it.
	 */
	private boolean gameOver;

	/**
	 * bindViews has to run before anything touches views, and the sound player has to exist before
	 * setupBoard plays the appearance sound. updateHintCount comes after setupBoard because
	 * loadState may restore hintCount.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_match);
		bindViews();
		rewardAdManager = new RewardAdManager2(this);
		rewardAdManager.show(); // prepares the video
		soundPlayer = new SoundPlayer(this, soundIds);

		setupBoard();
		updateHintCount();

	}

	/**
	 * Runs every time the activity leaves the screen, so an unfinished board is resumed on the
	 * next launch.
	 */
	@Override
	public void onStop() {
		super.onStop();
		saveState();
		saveBestScore();
	}

	// 点击事件
	private final View.OnClickListener cellClickListener = new SafeClickListener(this) {
		@Override
		public void onSafeClick(View v) {
			final NumberView clicked = (NumberView) v;
			// work on click the numberView
			if (busy || clicked.getType() == -1) {
				return;
			}
			if (selectedView == null) {
				selectedView = clicked;
				selectedView.setNumberType(2);
				if (soundPlayer != null) {
					soundPlayer.play(SID.TAP.ordinal());
				}
			} else if (selectedView.equals(clicked)) {
				selectedView = null;
				clicked.setNumberType(1);
				if (soundPlayer != null) {
					soundPlayer.play(SID.TAP.ordinal());
				}
				return;
			} else {
				final boolean b = canMatch(clicked.getI(), clicked.getJ(), selectedView.getI(), selectedView.getJ());
				if (b) {// able to mark as matched.
					// Blocks all taps until the delayed runnable finishes, so neither cell of this
					// pair can be reused in that window.
					busy = true;
					// Captured locally because selectedView is reset before the runnable runs.
					final NumberView first = selectedView;
					clicked.setNumberType(2);

					if (soundPlayer != null) {
						soundPlayer.play(SID.TRUE.ordinal());
					}
					// After 300 ms both cells are cleared and fully cleared rows are removed. An
					// empty board then triggers the next stage after another second; otherwise the
					// game ends only if no pair exists and no adds remain.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							clicked.setNumberType(-1);
							if (first != null) {
								first.setNumberType(-1);
							}
							selectedView = null;
							clearHighlights();
							removeEmptyRows();
							if (rows.isEmpty()) {
								// start next stage
								if (soundPlayer != null) {
									soundPlayer.play(SID.STAGE.ordinal());
								}
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										nextStage();
									}
								}, 1000L);
							} else {
								if (!findMatchablePair() && addCount<=0) {
									// no more possible pairs
									endGame();
								}
							}
							busy = false;
						}
					}, 300L);
					// The point is awarded at once, before the delayed clearing runs.
					addScore(1);
				} else {
					// On a failed match the earlier cell returns to normal and the clicked cell is
					// not selected, so the next tap starts a new pair.
					if (selectedView != null) {
						selectedView.setNumberType(1);
					}
					selectedView = null;
				}
			}
		}
	};

	public View.OnClickListener getCellClickListener() {
		return cellClickListener;
	}

	/**
	 * Has to run after setContentView, because findViewById searches the layout set there.
	 */
	private void bindViews() {
		addCountText = (TextView) findViewById(R.id.addCount);
		addLayout = (RelativeLayout) findViewById(R.id.addLayout);
		addScoreText = (TextView) findViewById(R.id.addScore);
		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnHint = (ImageButton) findViewById(R.id.btnHint);
		gameContainer = (LinearLayout) findViewById(R.id.gameContainer);
		gameOverText = (TextView) findViewById(R.id.gameOver);
		hintCountText = (TextView) findViewById(R.id.hintCount);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		imageView = (ImageView) findViewById(R.id.imageView);
		levelText = (TextView) findViewById(R.id.level);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		restartButton = (ImageButton) findViewById(R.id.restart);
		scoreText = (TextView) findViewById(R.id.scoreText);
		scrollLayout = (ScrollView) findViewById(R.id.scrollLayout);
	}
	/**
	 * The best score is saved at once, while the game-over text appears one second later.
	 */
	public void endGame() {
		gameOver = true;
		saveBestScore();
		handler.postDelayed(this::showGameOver, 1000L);
	}
	private void showGameOver() {
		addLayout.setVisibility(View.INVISIBLE);
		gameOverText.setVisibility(View.VISIBLE);
		if (soundPlayer != null) {
			soundPlayer.play(SID.FALSE.ordinal());
		}
	}

	/**
	 * Runs once the last row has been removed. It adds initialRows new rows before showLevel,
	 * because the fill methods only fill rows that already exist. Each unused add is worth
	 * gridSize points, so 3 left gives 27.
	 */
	private void nextStage() {
		// added up left count to score if user made the stage
		level++;
		for (int i = 0; i < initialRows; i++) {
			addRow();
		}
		if (addCount>0){// 加次数转化为分数
			addScore(gridSize * addCount);
		}
		addCount =  5;
		addCountText.setText( String.valueOf(addCount) );
		showLevel();
	}

	/**
	 * Opens InstructionActivity only on the first launch; the flag is stored as false before the
	 * launch, so later launches skip it.
	 */
	private void y0() {
		SharedPreferences sharedPref = getSharedPreferences("NUMBER_MATCH_INSTRUCTION", Context.MODE_PRIVATE);
		boolean show = sharedPref.getBoolean("showInstruction", true);
		if (show) {
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean("showInstruction", false);
			editor.apply();
			Intent intent = new Intent(this, InstructionActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Copies every non-cleared number in reading order into ceil(n / 9) new rows at the bottom,
	 * filled left to right. With 14 numbers, 14 / 9 = 1 and the remainder 5 adds a second row;
	 * that row gets 5 numbers and its last 4 cells keep the state addRow gave them.
	 */
	public void useAddCount() {
		if (addCount>0){
			addCount--;
			addCountText.setText(String.valueOf(addCount));
			if (soundPlayer != null) {
				soundPlayer.play(SID.APPEARANCE.ordinal());
			}
			// 收集剩余数字，依次填入末尾新增的行
			ArrayList<Integer> nums = new ArrayList<>();
			for (NumberView[] rowViews : rows) {
				for (NumberView nv : rowViews) {
					if (nv == null || nv.getNumber() != 0) {
						nums.add(nv.getNumber());
					}
				}
			}
			// Integer division plus one when there is a remainder gives the ceiling of size / 9.
			int rWin = nums.size()/9;
			if (nums.size()%9 != 0){
				rWin++;
			}
			for (int i=0;i<rWin;i++){
				addRow();
				int j = rows.size()-1;
				for (int k = 0; k < 9; k ++) {
					if (!nums.isEmpty()) {
						if (rows.get(j)[k] != null) {
							// Taking from the front keeps the copies in the original reading
							// order.
							rows.get(j)[k].setValue(nums.remove(0));
						}
						if (rows.get(j)[k] != null) {
							rows.get(j)[k].setNumberType(1);
						}
					}
				}
			}
			// Checked only after the new rows exist, because they may create pairs.
			if (addCount<=0 && !findMatchablePair()) {
				// no more possible pairs
				endGame();
			}
		}
	}

	/**
	 * Builds one row of gridSize square cells, with text at cellSize / 1.5 pixels, and appends it
	 * to both gameContainer and rows, fading it in over one second. The cells get positions and
	 * the shared click listener but no numbers; callers fill them afterwards.
	 */
	public final void addRow() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		final NumberView[] views = new NumberView[gridSize];
		RelativeLayout.LayoutParams params;
		// add NumberViews to row layout
		for (int i = 0; i < gridSize; i++) {
			views[i] = new NumberView(this);
			views[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize/1.5f);
			if (views[i] != null) {
				views[i].setOnClickListener(getCellClickListener());
			}
			if (views[i] != null) {
				views[i].setTextColor(ContextCompat.getColor(this, R.color.blue));
			}
			params = new RelativeLayout.LayoutParams(cellSize, cellSize);
			layout.addView(views[i], params);
			if (views[i] != null) {
				// rows.size() is read before rows.add below, so it equals the index this row is
				// about to take.
				views[i].setI(rows.size());
			}
			if (views[i] != null) {
				views[i].setJ(i);
			}
		}
		LinearLayout.LayoutParams params_0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		gameContainer.addView(layout, params_0);
		rows.add(views);
		ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layout, "alpha",0, 1).setDuration(1000L);
		objectAnimator2.start();
	}

	/**
	 * Updates the total and flashes "+added", fading in and out over one second.
	 */
	public final void addScore(int added) {
		score += added;
		scoreText.setText(String.valueOf(score));
		addScoreText.setText("+" + added);
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(addScoreText, "alpha", 0, 1, 0).setDuration(1000L);
		objectAnimator.start();
	}

	public final void removeEmptyRows() {
		boolean row_exist;
		boolean rowChanged = false;
		for (int i = rows.size() - 1; i > -1; i--) {
			row_exist = true;
			for (int j = 0; j < gridSize; j++) {
				if (rows.get(i)[j] == null || rows.get(i)[j].getNumber() != 0) {
					row_exist = false;
				}
			}
			if (row_exist) {
				removeRow(i);
				rowChanged = true;
			}
		}
		if (rowChanged) {
			for (int i = 0; i < rows.size(); i++) {
				for (int j = 0; j < gridSize; j++) {
					if (rows.get(i)[j] != null) {
						rows.get(i)[j].setI(i);
					}
				}
			}
		}
	}

	/**
	 * `blocked` starts true, and any uncleared cell between the two cells sets it false, so true
	 * means the path is open. The path is checked along the same row, the same column, a diagonal,
	 * or the reading order across two adjacent rows. If it is open, the cells match when their
	 * numbers are equal or sum to 10.
	 */
	public final boolean canMatch(int row1, int col1, int row2, int col2) {
		// row of any nv out of range
		if (row1 >= rows.size() || row2 >= rows.size()) {
			return false;
		}
		// an empty cell or the same cell twice can't be matched
		if (rows.get(row1)[col1] != null && rows.get(row1)[col1].getType() == -1 ||
				rows.get(row2)[col2] != null && rows.get(row2)[col2].getType() == -1 ||
				row1 == row2 && col1 == col2) {
			return false;
		}
		// check blocked or not
		boolean blocked = true;
		int from;
		int to;
		// Checks only the columns strictly between the two cells.
		if (row1 == row2) {
			from = col1 + 1;
			to = col2;
			if (col1 > col2) {
				from = col2+1;
				to = col1;
			}
			for (int i = from; i < to; i++) {
				if (rows.get(row1)[i] == null || rows.get(row1)[i].getType() != -1) {
					blocked = false;
				}
			}
		} else if (col1 == col2) {
			from = row1 + 1;
			to = row2;
			if (row1 > row2) {
				from = row2+1;
				to = row1;
			}
			for (int i = from; i < to; i++) {
				if (rows.get(i)[col1] == null || rows.get(i)[col1].getType() != -1) {
					blocked = false;
				}
			}
		} else if (Math.abs(row1 - row2) == Math.abs(col1 - col2)) {// 对角线
			from = row1 + 1;
			to = row2;
			boolean swap = false;
			if (row1 > row2) {
				from = row2 + 1;
				to = row1;
				swap = true;
			}
			int fromIndex = col1;
			int toIndex = col2;
			if (swap) {
				fromIndex = col2;
				toIndex = col1;
			}
			int xMove = 1;
			if (fromIndex > toIndex) {
				xMove = -1;
			}
			for (int i = from; i < to; i++) {
				// The pre-increment moves the column before the first read, so the upper cell
				// itself is never checked.
				if (rows.get(i)[fromIndex += xMove] == null || rows.get(i)[fromIndex].getType() != -1) {
					blocked = false;
				}
			}
		} else if (Math.abs(row1 - row2) == 1) {
			int upperRow = row1;
			from = col1 + 1;//上方格子之后到行末
			to = col2;//下一行行首到该格子
			if (row1 > row2) {
				from = col2 + 1;
				to = col1;
				upperRow = row2;
			}
			for (int i = from; i < gridSize; i++) {
				if (rows.get(upperRow)[i] == null || rows.get(upperRow)[i].getType() != -1) {
					blocked = false;
				}
			}
			for (int i = 0; i < to; i++) {
				if (rows.get(upperRow + 1)[i] == null || rows.get(upperRow + 1)[i].getType() != -1) {
					blocked = false;
				}
			}
		} else {// neither on one line nor on adjacent rows
			return false;
		}
		// not blocked
		if (blocked) {
			// Equal numbers match directly; different numbers match only when their sum is 10.
			Integer number1 = null;
			if (rows.get(row1)[col1]!=null){
				number1 = rows.get(row1)[col1].getNumber();
			}
			Integer number2 = null;
			if (rows.get(row2)[col2]!=null){
				number2 = rows.get(row2)[col2].getNumber();
			}
			if (!Objects.equals(number1, number2)) {
				return rows.get(row1)[col1].getNumber() + rows.get(row2)[col2].getNumber() == 10;
			}
			else { return true; }
		}
		return false;
	}

	/**
	 * Removes the view and the array at the same index so the two collections stay aligned.
	 */
	public final void removeRow(int rowIndex) {
		gameContainer.removeViewAt(rowIndex);
		rows.remove(rowIndex);
	}

	/**
	 * cellSize is computed first because addRow sizes cells from it. A saved row count above zero
	 * rebuilds that many empty rows for loadState to fill; otherwise a new stage is built with
	 * initialRows rows and filled by showLevel.
	 */
	public void setupBoard() {
		DisplayHelper displayHelper = new DisplayHelper();
		DisplayMetrics displayMetrics = displayHelper.getDisplayMetrics(this);
		cellSize = (displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2) / gridSize;
		// restore the saved rows if there are any
		int row = 0;
		SharedPreferences sharedPref = getSharedPreferences("NUMBER_MATCH", Context.MODE_PRIVATE);
		row = sharedPref.getInt("row", 0);
		if (soundPlayer != null) {
			soundPlayer.play(SID.APPEARANCE.ordinal());
		}
		if (row > 0) {
			for (int i = 0; i < row; i++) {
				addRow();
			}
			loadState();
		} else {

			for (int i = 0; i < initialRows; i++) {
				addRow();
			}
			showLevel();
		}
		btnAdd.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				useAddCount();
			}
		});
		btnHint.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				useHint();
				if (soundPlayer != null) {
					soundPlayer.play(SID.HINT.ordinal());
				}
			}
		});
		restartButton.setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				showRestartDialog();
				if (soundPlayer != null) {
					soundPlayer.play(SID.HINT.ordinal());
				}
			}
		});
		y0();
	}

	// 给出提示
	public void useHint() {
		if (hintCount < 1){
			final Dialog dialog =new Dialog(this, R.style.CustomDialog);
			dialog.setContentView(R.layout.common_dialog);
			dialog.setCancelable(true);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			((TextView)dialog.findViewById(R.id.mtitle)).setText(getString(R.string.reward_tip));
			((TextView)dialog.findViewById(R.id.confirmTxt)).setText("获取奖励");
			((ImageView) dialog.findViewById(R.id.confirmImg)).setImageResource(R.drawable.start_play);
			dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(this) {
				@Override
				public void onSafeClick(View v) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					rewardAdManager.showWithCallback(() -> {
						hintCount += 3;
						updateHintCount();
					});
				}

			});
			dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(this) {
				@Override
				public void onSafeClick(View v) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			dialog.show();
		}else {
			finishHint(true);
		}
	}

	/**
	 * Scans cells in reading order and pairs each uncleared cell with every cell from the same row
	 * downward, columns from 0. It stops at the first pair canMatch accepts and stores it in
	 * hintCells; hintCells stays empty when no pair exists.
	 */
	private boolean findMatchablePair() {
		// clear previous hintCells
		hintCells.clear();
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < gridSize; j++) {
				if (rows.get(i)[j] == null || rows.get(i)[j].getType() != -1) {
					for (int m = i; m < rows.size(); m++) {
						for (int n = 0; n < gridSize; n++) {
							if (canMatch(i, j, m, n)) {
								hintCells.add(rows.get(i)[j]);
								hintCells.add(rows.get(m)[n]);
								return true;// 返回可消元的数字对
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Level 0 is fully random. Later levels use fillBoard with fewer unrestricted overrides as the
	 * level rises: maxRows * 2 = 10, then 8, 5 and 4.
	 */
	private void showLevel() {
		levelText.setText(getString(R.string.level_d, level + 1));
		switch (level) {
		case 0:
			fillRandom();
			break;
		case 1:
			fillBoard(maxRows * 2);
			break;
		case 2:
			fillBoard(8);
			break;
		case 3:
			fillBoard(5);
			break;
		default:
			fillBoard(4);
			break;
		}
	}

	public final boolean isBusy() {
		return busy;
	}
	public final int getGridSize() {
		return gridSize;
	}
	public final Handler getHandler() {
		return handler;
	}
	public final ArrayList<NumberView> getHintCells() {
		return hintCells;
	}
	public final int getInitialRows() {
		return initialRows;
	}

	public final int getCellSize() {
		return cellSize;
	}

	/**
	 * Returns the live list, so changes made by a caller change the board itself.
	 */
	public final List<NumberView[]> getRows() {
		return rows;
	}

	public final Integer[] getSoundIds() {
		return soundIds;
	}

	public final int getScore() {
		return score;
	}

	public final NumberView getSelected() {
		return selectedView;
	}

	public final SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	/**
	 * Only cells still in the hint state (3) are reset, so cleared cells (type -1) stay cleared.
	 */
	public final void clearHighlights() {
		for (NumberView nv : hintCells) {
			if (nv != null && nv.getType() == 3) {
				nv.setNumberType(1);
			}
		}
	}

	/**
	 * The first pass gives each cell a number that is neither equal to, nor sums to 10 with, its
	 * left, upper-left, upper or upper-right neighbour. At most eight of the nine candidates are
	 * removed, so one always remains; neighbours 3 and 6, for example, leave 1, 2, 5, 8 and 9. The
	 * second pass overwrites `total` distinct cells with any value from 1 to 9, and `total` must
	 * not exceed the number of cells.
	 */
	public final void fillBoard(int total) {
		// 保存所有格子的随机数的集合
		List<Integer> numbers;
		// 格子集合的大小
		int size;
		// 遍历所有行
		for (int i = 0; i < rows.size(); i++) {
			// 遍历本行所有列
			for (int j = 0; j < gridSize; j++) {
				// 候选数字1-9
				numbers = new ArrayList<>(gridSize);
				for (int k = 0; k < 9; k++) {
					numbers.add(k + 1);
				}
				// 相邻格子不出现相同或和为10的数字
				if (i > 0) {
					// 左上方（首列取上一行末尾）
					if (j > 0) {
						numbers.remove((Integer) rows.get(i - 1)[j - 1].getNumber());
						numbers.remove((Integer) (10 - rows.get(i - 1)[j - 1].getNumber()));
					} else {
						// In column 0 the upper-left neighbour is the last cell of the previous
						// row, following reading order.
						numbers.remove((Integer) rows.get(i - 1)[8].getNumber());
						numbers.remove((Integer) (10 - rows.get(i - 1)[8].getNumber()));
					}
					// 上方
					numbers.remove((Integer) rows.get(i - 1)[j].getNumber());
					numbers.remove((Integer) (10 - rows.get(i - 1)[j].getNumber()));
					// 右上方
					if (j < 8) {
						numbers.remove((Integer) rows.get(i - 1)[j + 1].getNumber());
						numbers.remove((Integer) (10 - rows.get(i - 1)[j + 1].getNumber()));
					}
				}
				// 左侧
				if (j > 0) {
					numbers.remove((Integer) rows.get(i)[j - 1].getNumber());
					numbers.remove((Integer) (10 - rows.get(i)[j - 1].getNumber()));
				}
				// 设置当前格子的随机数
				if (rows.get(i)[j]!=null){
					rows.get(i)[j].setValue((numbers.remove(random.nextInt(numbers.size()))));
				}
				// 标记不选中，生效
				if (rows.get(i)[j]!=null){
					rows.get(i)[j].setNumberType(1);
				}
			}
		}
		// 创建一个新集合，填满0-（总个数-1）
		size = rows.size() * gridSize;
		List<Integer> indexes = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			indexes.add(i);
		}
		// 随机选取total个不同的格子，重新填入随机数字
		for (int i = 0; i < total; i++) {
			// 获取一个随机值
			int index = indexes.remove(random.nextInt(indexes.size()));
			// The flat index maps back to a cell: index 20 gives row 2, column 2.
			int row = index / gridSize;
			int column = index % gridSize;
			if (rows.get(row)[column]!=null){
				rows.get(row)[column].setValue(random.nextInt(gridSize) + 1);
			}
		}
	}

	/**
	 * Gives every cell an independent value from 1 to 9; showLevel uses it only for level 0.
	 */
	public final void fillRandom() {
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < gridSize; j++) {
				if (rows.get(i)[j]!=null){
					rows.get(i)[j].setValue(random.nextInt(gridSize) + 1);
				}
				if (rows.get(i)[j]!=null){
					rows.get(i)[j].setNumberType(1);
				}
			}
		}
	}

	/**
	 * Expects setupBoard to have built at least as many rows as were saved. The key is "numbers" +
	 * row + column, so row 1, column 2 reads "numbers12"; the column is always a single digit,
	 * which keeps keys distinct. A stored 0 marks a cleared cell (type -1). The level is restored
	 * without calling showLevel, so the saved numbers are not overwritten.
	 */
	public void loadState() {
		SharedPreferences preferences = getSharedPreferences("NUMBER_MATCH", Context.MODE_PRIVATE);
		level = preferences.getInt("level", 0);
		levelText.setText(getString(R.string.level_d, level + 1));

		score = preferences.getInt("score", 0);
		scoreText.setText(String.valueOf(score));

		addCount = preferences.getInt("addCount", 5);
		addCountText.setText( String.valueOf(addCount) );

		int rowsCount = preferences.getInt("row", 0);
		for (int i = 0; i < rowsCount; i++) {
			for (int j = 0; j < 9; j++) {
				if (rows.get(i)[j]!=null){
					rows.get(i)[j].setValue(preferences.getInt("numbers" + i + j, 0));
				}
				// set numbertype
				if (rows.get(i)[j]!=null && rows.get(i)[j].getNumber() == 0) {
					if (rows.get(i)[j] != null) {
						rows.get(i)[j].setNumberType(-1);
					}
				} else {
					if (rows.get(i)[j] != null) {
						rows.get(i)[j].setNumberType(1);
					}
				}
			}
		}
		hintCount = preferences.getInt("hintCount", 3);
	}

	/**
	 * Confirming restarts first and then dismisses the dialog.
	 */
	public void showRestartDialog() {
		final Dialog dialog =new Dialog(this, R.style.CustomDialog);
		dialog.setContentView(R.layout.common_dialog);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		((TextView)dialog.findViewById(R.id.mtitle)).setText("亲，确定要重新开始吗？");
		dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				restart();
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(this) {
			@Override
			public void onSafeClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Rebuilds a stage-1 board with score and adds reset; hintCount keeps its current value.
	 */
	public void restart() {
		gameOver = false;
		addLayout.setVisibility(View.VISIBLE);
		gameOverText.setVisibility(View.INVISIBLE);
		level = 0;
		initialRows = 3;
		selectedView = null;
		// The pre-decrement starts i at size - 1 and removes rows from last to first.
		for (int i = rows.size(); -1 < --i;) {
			removeRow(i);
		}
		for (int i = 0; i < initialRows; i ++) {
			addRow();
		}
		score = 0;
		scoreText.setText(String.valueOf(score));
		addCount = 5;
		addCountText.setText( String.valueOf(addCount) );
		showLevel();
		if (soundPlayer != null) {
			soundPlayer.play(SID.APPEARANCE.ordinal());
		}
	}

	/**
	 * Uses its own preferences file, so the clear in saveState never erases the best score.
	 */
	public final void saveBestScore() {
		SharedPreferences preferences = getSharedPreferences("NUMBER_MATCH_SCORE", Context.MODE_PRIVATE);
		int bestScore = preferences.getInt("bestScore", 0);
		if (score > bestScore) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("bestScore", score);
			editor.apply();
		}
	}

	/**
	 * After a game over, all saved keys are removed, so setupBoard reads a row count of 0 and
	 * starts fresh. Otherwise the counters and every cell's number, 0 for cleared cells, are
	 * written under the keys loadState reads.
	 */
	public void saveState() {
		SharedPreferences preferences = getSharedPreferences("NUMBER_MATCH", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if (gameOver) {
			editor.clear();
			editor.apply();
			return;
		}
		editor.putInt("level", level);
		editor.putInt("score", score);
		editor.putInt("addCount", addCount);
		editor.putInt("row", rows.size());
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < 9; j++) {
				editor.putInt("numbers" + i + j, rows.get(i)[j].getNumber());
			}
		}
		editor.putInt("hintCount", hintCount);
		editor.apply();
	}
	public final void setBusy(boolean busy) {
		this.busy = busy;
	}
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}
	public final void setHintCells(ArrayList<NumberView> hintCells) {
		this.hintCells = hintCells;
	}
	public final void setInitialRows(int initialRows) {
		this.initialRows = initialRows;
	}
	public final void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}
	public final void setRows(List<NumberView[]> rows) {
		this.rows = rows;
	}
	public final void setSelected(NumberView selectedView) {
		this.selectedView = selectedView;
	}

	public final void setSoundIds(Integer[] soundIds) {
		this.soundIds = soundIds;
	}

	public final void setScore(int score) {
		this.score = score;
	}
	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		this.soundPlayer = soundPlayer;
	}

	
	/**
	 * After adjusting the count it drops any selection and searches for a pair. If none exists,
	 * the add button pulses to 1.5 times its size three times within one second; otherwise both
	 * cells get the hint state 3.
	 */
	public void finishHint(boolean hintUsed) {
		if (hintUsed) {
			hintCount--;
		}
		updateHintCount();
		// deselect previous selected number
		if (selectedView != null) {
			selectedView.setNumberType(1);
			selectedView = null;
		}
		// show new possibles
		findMatchablePair();
		// no pair left: draw attention to the add button
		if (hintCells.isEmpty()) {
			// 缩放动画
			ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(addLayout, "scaleX",1,1.5f,1,1.5f,1,1.5f,1).setDuration(1000);//放大1.5倍
			ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(addLayout, "scaleY",1,1.5f,1,1.5f,1,1.5f,1).setDuration(1000);//放大1.5倍
			AnimatorSet animset = new AnimatorSet();
			animset.play(objAnim1);
			animset.play(objAnim2);
			animset.start();
		} else {
			for (NumberView nv : hintCells) {
				if (nv!=null){
					nv.setNumberType(3);
				}
			}
		}
	}

	/**
	 * At zero hints the counter is hidden rather than showing 0.
	 */
	public final void updateHintCount() {
		if (hintCount <1) {
			hintCountText.setVisibility(View.GONE);
		}else{
			hintCountText.setText(String.valueOf(hintCount));
			hintCountText.setVisibility(View.VISIBLE);
		}
	}
}
