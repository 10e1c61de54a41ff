/*
 * Runs a number-sorting exercise. Six random arithmetic cards sit in a two-by-three grid below six
 * diagonal result slots, and the player drags cards into the slots so their values fall from the
 * MAX label at the top to the MIN label at the bottom. onCreate builds the board, fills the cards
 * and then creates the sound player. DragTouchListener drives each drag through moveView,
 * updateHover, swapWithHover, returnToStart and checkOrder, which share hoverView and pressedView.
 * A drop swaps a card's number and text with the view under the finger instead of moving the view,
 * so every view keeps its home position.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NumberView;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;
import sound.SoundPlayer;
import j5.SafeClickListener;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class SortActivity extends BaseFullScreenActivity {
    /**
     * Number of result slots, equal to the 2×3 source grid, so each card has exactly one slot to
     * go to.
     */
    public static final int SLOT_COUNT = 6;

    /**
     * 源数，算式卡片
     */
    public NumberView[][] sourceArr = new NumberView[2][3];
    /**
     * 结果数字，可乱序排放
     */
    public NumberView[] resultArr;

    public int rowHeight; //布局中每一行元素的高度
    public int columnWidth; //布局中每一列元素的宽度
    public int gap; //每一步卡片移动的距离
    /**
     * Vertical margin in pixels, also subtracted from raw touch X and Y in updateHover and
     * moveView to turn screen coordinates into board coordinates.
     */
    public int topPadding;
    /**
     * Set by checkOrder; while true, onTouch ignores every card, so a finished board cannot
     * change.
     */
    public boolean sorted;
    /**
     * Each ordinal matches the position of its resource in soundIds (MUSIC to theme_1 through HINT
     * to tap_hint), so the two orders must change together.
     */
    public enum SID {
        MUSIC, UP, DOWN, TRUE, SLIDE, TAP, HINT
    }
    public SoundPlayer soundPlayer;
    public ImageView finishedImage;
    public Button hintButton;
    /**
     * Number of enabled operations; generateProblems draws an index below it and maps it back
     * through operationIndex.
     */
    public int operationCount;
    /**
     * Upper bound per operation in the add, sub, mul, div order; add and sub share the addLevel
     * extra, mul and div the mulLevel extra.
     */
    public int[] levels = new int[4];
    public int[] operationIndex = new int[4];//0:add, 1:sub, 2:mul, 3:div; -1:未选中
    public Random random;
    public int score = 0;

    /**
     * Card under the dragging finger, set by updateHover and cleared by returnToStart; null when
     * the finger is over no card.
     */
    public NumberView hoverView;
    /**
     * Card being dragged; a second ACTION_DOWN is refused while it is set, so only one card moves
     * at a time.
     */
    public NumberView pressedView;

    //各种颜色
    public int colorGreen;
    public int colorRed;
    public int colorBlue;
    public int colorBlueWhite;

    public Integer[] soundIds = new Integer[]{R.raw.theme_1, R.raw.element_raise,
            R.raw.element_lower, R.raw.answer_true, R.raw.slide_back, R.raw.tap_standart, R.raw.tap_hint};

    public SortActivity(){
        random = new Random();
    }

    /**
     * 显示教学
     */
    private void showHint(){
        soundPlayer.play(SID.HINT.ordinal());
        //进入引导界面
        Intent i = new Intent(this, SortInstructionActivity.class);
        startActivity(i);
    }

    private void onChallengeWon() {
        soundPlayer.play(SID.TRUE.ordinal());
        //恭喜完成作业
        // 将resultArr变更为数字模式
        for (int i=0; i<SLOT_COUNT; i++) {
            // Until now the cards show expressions; writing getNumber as text reveals each value.
            NumberView nv = resultArr[i];
            nv.setText(String.valueOf(nv.getNumber()));
            nv.setColorState(2);
        }
        // Six points per finished board; Activity.setResult takes the score as the result code
        // returned to the caller.
        score += 6;
        setResult(score);
        // 隐藏下方的模拟数字输入板
        setGridVisibility(View.INVISIBLE);
        finishedImage.setVisibility(View.VISIBLE);
    }


    /**
     * 每次进入更新题目
     * 自动生成题目
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sort);
        // setupViews must come first because generateProblems writes into the cards it creates;
        // soundPlayer is assigned only afterwards, so code reached from these two calls sees it as
        // null.
        setupViews();
        generateProblems();

        //music
        soundPlayer = new SoundPlayer(this, soundIds);

        ActivityHelper.setup(this);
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
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    /**
     * 判断 nv 是否不响应拖动
     *
     * @param nv NumberView
     * @return true 不可拖动
     */
    public boolean isBlocked(NumberView nv){
        // A number of 0 marks an empty card, either a vacated source cell or an unfilled slot;
        // generated results are at least 1, so they never look empty.
        return nv.getNumber() == 0;
    }

    /**
     * 局部交换
     * @param nv NumberView
     */
    public void swapWithHover(NumberView nv){
        // Exchanges number and text rather than views, so the dragged view goes back home carrying
        // what was under the finger; a drop on itself or on nothing changes nothing.
        if (hoverView!=null && hoverView!=nv) {
            int preNum = nv.getNumber();
            CharSequence preT = nv.getText();

            nv.setNumber(hoverView.getNumber());
            nv.setText(hoverView.getText());
            hoverView.setNumber(preNum);
            hoverView.setText(preT);
        }
    }


    /**
     * 设置当前lesson的view内容
     */
    public void setupViews() {
        colorGreen = ContextCompat.getColor(this, R.color.green);
        colorRed = ContextCompat.getColor(this, R.color.red);
        colorBlue = ContextCompat.getColor(this, R.color.blue);
        colorBlueWhite = ContextCompat.getColor(this, R.color.white_blue);

        DisplayMetrics dm = new DisplayHelper().getDisplayMetrics(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        topPadding = padding;
        // The board is cut into 9 rows (six slots, two source rows, one bottom row for the
        // finished image and hint button) and 3 columns; a 900px board width gives columnWidth
        // 300, gap 120 and text size 60.
        int boardHeight = dm.heightPixels - padding * 2;
        this.boardHeight = boardHeight;
        int boardWidth = dm.widthPixels - padding * 2;
        this.boardWidth = boardWidth;
        int columnWidth = boardWidth / 3;
        this.columnWidth = columnWidth;
        rowHeight = boardHeight / 9;
        gap = boardWidth * 2 / 15;
        int textSize = columnWidth / 5;

        RelativeLayout main = findViewById(R.id.sort_layout);

        // layout the result elements on the board
        // 在面板上布局结果元素
        resultArr = new NumberView[SLOT_COUNT];
        for (int i=0; i<SLOT_COUNT; i++) {
            // Role 2 with both indices equal to the slot number; returnToStart rebuilds the
            // diagonal position from getI.
            resultArr[i] = new NumberView(this, 2, i, i);
            resultArr[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            resultArr[i].setState(1);

            resultArr[i].setOnTouchListener(new DragTouchListener());

            LayoutParams lp = new LayoutParams(columnWidth, rowHeight);
            // Each slot sits one gap further left than the one above: with gap 120 and width 900,
            // slot 0 starts at 600 (flush right) and slot 5 at 0.
            lp.leftMargin = gap * (SLOT_COUNT - 1 - i);
            lp.topMargin = rowHeight * i;
            main.addView(resultArr[i], lp);
        }
        // layout the number input view
        // 布局正方形的数字选区
        for (int i=0; i<2; i++) {
            for (int j=0; j<3; j++) {
                // Role 1 with grid indices i and j lets returnToStart put the card back in the
                // same cell.
                sourceArr[i][j] = new NumberView(this, 1, i, j);
                sourceArr[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                sourceArr[i][j].setState(1);
                sourceArr[i][j].setColorState(4);
                sourceArr[i][j].setOnTouchListener(new DragTouchListener());

                LayoutParams lp = new LayoutParams(columnWidth, rowHeight);
                lp.leftMargin = columnWidth * j;
                // Rows 6 and 7, directly under the six slots.
                lp.topMargin = rowHeight * (6 + i);
                main.addView(sourceArr[i][j], lp);
            }
        }
        // 插入完成图片
        // 提交完成后出现
        finishedImage = new ImageView(this);
        finishedImage.setImageResource(R.drawable.default_finished);
        finishedImage.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        // Hidden until onChallengeWon; tapping it leaves the lesson.
        finishedImage.setOnClickListener(new SkipClickListener());
        LayoutParams lp = new LayoutParams((int)(columnWidth * 0.75), (int)(rowHeight * 0.75));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        main.addView(finishedImage, lp);
        finishedImage.setVisibility(View.INVISIBLE);

        //>> MAX
        // MAX 标签放在最上方
        TextView maxLabel = new TextView(this);
        maxLabel.setText(getString(R.string.max));
        maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        maxLabel.setTextColor(colorBlue);
        maxLabel.setGravity(Gravity.CENTER);
        lp = new LayoutParams(columnWidth, rowHeight);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        main.addView(maxLabel, lp);

        //>> MIN
        // MIN
        TextView minLabel = new TextView(this);
        minLabel.setText(getString(R.string.min));
        minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        minLabel.setTextColor(colorBlue);
        minLabel.setGravity(Gravity.CENTER);
        lp = new LayoutParams(columnWidth, rowHeight);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Row 5 is the bottom slot's row, so MIN labels the smallest value while MAX, with no
        // margin, labels row 0.
        lp.topMargin = rowHeight * 5;
        main.addView(minLabel, lp);

        hintButton = new Button(this);
        hintButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        hintButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v){
                showHint();
            }
        });
        hintButton.setText("?");
        hintButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hintButton.setTextColor(colorBlue);
        lp = new LayoutParams(rowHeight, rowHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        main.addView(hintButton, lp);
    }

    public void exitLesson(){
        soundPlayer.play(SID.TAP.ordinal());
        soundPlayer.play(SID.SLIDE.ordinal());
        finish();
    }

    public void onSolved(){
        // onChallengeWon runs only as the dialog's callback.
        ChallengeOverDialog.show(this, this::onChallengeWon);
    }

    public class SkipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            exitLesson();
        }
    }

    public final void clearNumbers() {
        for (int i=0; i<SLOT_COUNT; i++) {
            // Writes 0 into every slot, which isBlocked and checkOrder treat as empty.
            resultArr[i].setNumberWithText(0);
        }
    }

    /**
     * 自动生成题目
     */
    public void generateProblems() {
        String plus = getString(R.string.plus);
        String minus = getString(R.string.minus);
        String multiply = getString(R.string.multiply);
        String divide = getString(R.string.divide);

        operationCount = 0;
        Intent it = getIntent();
        //设置题目
        for (int i=0; i<4; i++) {
            // A missing extra counts as checked. Each enabled operation takes the next free index
            // and a disabled one gets -1; with only sub and div checked, operationIndex is [-1, 0,
            // -1, 1] and operationCount is 2.
            if (it.getBooleanExtra("operationChecked"+i, true)) {
                operationIndex[i] = operationCount;
                operationCount++;
            } else {
                operationIndex[i] = -1;
            }
            if (i < 2) {
                levels[i] = it.getIntExtra("addLevel", 20);
            } else {
                levels[i] = it.getIntExtra("mulLevel", 9);
            }
        }

        String operation = "";
        int a, b, result;
        a = b = result = 0;
        final Set<Integer> results = new HashSet<>();

        for (int i=0; i<2; i++) {
            for (int j=0; j<3; j++) {
                // Small levels may offer fewer than six distinct results, so a repeat is accepted
                // after many draws.
                int tries = 0;
                do {
                    // Random.nextInt throws IllegalArgumentException when operationCount is 0 (all
                    // four unchecked); the bounds below likewise need a level of at least 2.
                    int opIndex = random.nextInt(operationCount);
                    if (operationIndex[0]>=0 && opIndex==operationIndex[0]){//ADD
                        //生成两个随机数字
                        result = random.nextInt(levels[0] -1) + 2;
                        a = random.nextInt(result-1) + 1;
                        b = result - a;
                        operation = plus;
                    } else if (operationIndex[1]>=0 && opIndex==operationIndex[1]) {//Sub
                        // Minuend in [2, level] and subtrahend below it, so the difference runs
                        // from 1 to level-1 and is never 0.
                        a = random.nextInt(levels[1] -1) + 2;
                        b = random.nextInt(a-1) + 1;
                        operation = minus;
                        result = a - b;
                    } else if (operationIndex[2]>=0 && opIndex==operationIndex[2]) {//mul
                        // Both factors in [2, level]; level 9 gives products from 4 to 81.
                        a = random.nextInt(levels[2] -1) + 2;
                        b = random.nextInt(levels[2] -1) + 2;
                        operation = multiply;
                        result = a * b;
                    } else if (operationIndex[3]>=0 && opIndex==operationIndex[3]) {//div
                        // Quotient and divisor are drawn first and the dividend is built from
                        // them, so every division is exact; with result 9 and b 6 the card reads
                        // 54 ÷ 6.
                        result = random.nextInt(levels[3] -1) + 2;
                        b = random.nextInt(levels[3] -1) + 2;
                        a = result * b;
                        operation = divide;
                    } else {
                        finish();
                    }
                } while(results.contains(result) && ++tries < 1000);

                results.add(result);
                //全部初始化为 result 的真实值
                sourceArr[i][j].setNumber(result);
                // The number is what checkOrder sorts on; the text shows only the expression the
                // child must work out.
                sourceArr[i][j].setText(a + " " + operation + " " + b);
            }
        }
    }

    /**
     * 拖动卡片的触摸处理
     */
    public class DragTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event){
            int action = event.getAction();
            NumberView nv = (NumberView) v;

            // Returning false for a blocked card or a finished board leaves the event unhandled,
            // so no drag starts.
            if (isBlocked(nv) || sorted) {
                return false;
            }

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (pressedView!=null) {
                        return false;
                    }
                    soundPlayer.play(SID.UP.ordinal());
                    pressedView = nv;
                    // The card jumps under the finger and hover is set at once, even if no MOVE
                    // follows.
                    moveView(nv, event.getRawX(), event.getRawY());
                    updateHover(nv, event.getRawX(), event.getRawY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    moveView(nv, x, y);
                    updateHover(nv, x, y);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // A cancelled gesture goes home without swapping.
                    returnToStart(nv);
                    break;

                case MotionEvent.ACTION_UP:
                    soundPlayer.play(SID.DOWN.ordinal());
                    // Order matters: the swap needs hoverView, returnToStart then clears it, and
                    // checkOrder must see the swapped values.
                    swapWithHover(nv);
                    returnToStart(nv);
                    checkOrder();
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public void updateHover(NumberView nv, float x, float y) {
        // Y loses the padding and one extra row before dividing; with topPadding 40 and rowHeight
        // 200, y 1500 gives row 6, the first source row. Java division truncates toward zero, so a
        // point less than one row above the board still gives row 0.
        int row = ((int)y - topPadding - rowHeight) / rowHeight;
        int column = ((int)x - topPadding) / columnWidth;
        // Source rows also need a valid column; slot rows match on the row alone, whatever the x.
        if (row>=6 && row<=7 && column>=0 && column<=2) {
            if (hoverView != sourceArr[row-6][column]) {
                if (hoverView != null) {
                    hoverView.setState(1);
                }
                hoverView = sourceArr[row-6][column];
                // The dragged card can be the hover target but is not highlighted, and
                // swapWithHover skips it.
                if (hoverView != nv) {
                    hoverView.setState(2);
                }
            }
        } else if (row >= 0 && row < 6) {
            if (hoverView != resultArr[row]) {
                if (hoverView != null) {
                    hoverView.setState(1);
                }
                hoverView = resultArr[row];
                if (hoverView != nv) {
                    hoverView.setState(2);
                }
            }
        } else {
            //在界限外
            if (hoverView != null) {
                hoverView.setState(1);
                hoverView = null;
            }
        }
    }

    /**
     * 将view放回起来
     * 源数字返回原位置
     * 答案数字返回相应新位置
     * @param nv NumberView
     */
    private void returnToStart(NumberView nv) {
        LayoutParams lp = (LayoutParams)nv.getLayoutParams();
        if (nv.getRole() == 1) { // 源数字返回原位置
            lp.topMargin = rowHeight * (6+nv.getI());
            lp.leftMargin = columnWidth * nv.getJ();
            nv.setLayoutParams(lp);

        } else { // 答案数字返回相应新位置
            // Same diagonal formula as in setupViews, so a slot always returns to where it was
            // created.
            lp.leftMargin = gap * (SLOT_COUNT - 1 - nv.getI());
            lp.topMargin = rowHeight * nv.getI();
            nv.setLayoutParams(lp);
        }
        if (hoverView != null) {
            hoverView.setState(1);
            hoverView = null;
        }
        pressedView = null;
    }

    /**
     * move手指拖动的数字
     * @param nv NumberView
     * @param x event.getRawX()
     * @param y event.getRawY()
     */
    private void moveView(NumberView nv, float x, float y) {
        LayoutParams lp = (LayoutParams)nv.getLayoutParams();
        // The padding plus one and a half rows, and half a column, centre the card under the
        // finger in the same frame updateHover uses; the clamps below keep the card inside the
        // board.
        int top = (int)y - topPadding - rowHeight * 3/2;
        int left = (int)x - topPadding - columnWidth / 2;

        if (top < 0) {
            top = 0;
        }
        if (top > boardHeight - rowHeight) {
            top = boardHeight - rowHeight;
        }
        left = Math.max(0, left);
        left = Math.min(left, boardWidth - columnWidth);

        lp.topMargin = top;
        lp.leftMargin = left;
        nv.setLayoutParams(lp);
        // Draws the dragged card above the cards it passes over.
        nv.bringToFront();
    }

    /**
     * Set in setupViews and used by moveView to keep a dragged card on the board.
     */
    public int boardWidth;
    public int boardHeight;

    /**
     * 设置源数框的可见性
     */
    private void setGridVisibility(int visibility) {
        for (int i=0; i<2; i++) {
            for (int j=0; j<3; j++) {
                sourceArr[i][j].setVisibility(visibility);
            }
        }
    }

    private void checkOrder() {
        // The board counts as sorted only if every slot is filled and no slot holds a larger
        // number than the one above; equal neighbours pass. For example, 30, 20, 20, 12, 8, 3 is
        // sorted, while an empty slot or 8 above 12 keeps it unsorted.
        boolean tmpSorted = true;
        for (int i=0; i<SLOT_COUNT; i++) {
            NumberView numberView = resultArr[i];
            if (numberView.getNumber() != 0) {
                if (i > 0) {
                    int preNum = resultArr[i-1].getNumber();
                    int num = numberView.getNumber();
                    if (preNum != 0 && num > preNum) {
                        numberView.setColorState(3);
                        resultArr[i-1].setColorState(3);
                        tmpSorted = false;
                    }
                }
                numberView.setColorState(4);
            } else {
                numberView.setColorState(1);
                tmpSorted = false;
            }
        }
        // Once true, onTouch ignores every card, so onSolved is reached once per board.
        sorted = tmpSorted;
        if (sorted) onSolved();
    }
}
