/*
 * Turns the sorting board into a guided tutorial with six fixed cards valued 1 to 6 and an
 * animated hand. After the dialog is confirmed, showNextStep slides the hand from the card
 * numbered step+1 to slot 5-step. isBlocked lets only that card move and updateHover accepts only
 * that slot, so the player must repeat the move shown. Each real swap advances step and shows the
 * next move; after six moves the hand hides and the inherited checkOrder finds the board sorted.
 */
package com.renriren.studymath.biz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NumberView;

import j5.SafeClickListener;

/**
 * 这个activity展示如何进行排序
 */
public class SortInstructionActivity extends SortActivity {
    //这个手负责移动引导
    private ImageView handImage;
    //进行到了第几步
    private int step;
    //每一步手所在的列
    private final Integer[] stepValues = new Integer[]{0,1,2,
            0,1,2};
    //每一步手所在的行
    private final Integer[] stepRows = new Integer[]{0,1,0,
            1,0,1};
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * stepRows and stepValues give the grid cell of card step+1 in the fixed layout from
     * generateProblems; step 6 means all cards are placed, so the hand is hidden.
     */
    private void showNextStep(){
        //进行到了第几步
        if(step>=6)
        {
            //完成
            if(handImage!=null)
                handImage.setVisibility(View.INVISIBLE);
            return;
        }
        //选中点
        View view=handImage;
        if(view!=null)view.bringToFront();
        view= handImage;
        ViewGroup.LayoutParams us=null;
        if(view!=null)us=view.getLayoutParams();
        ((LayoutParams)us).topMargin = rowHeight * (6+stepRows[step]) + rowHeight/3;
        ((LayoutParams)us).leftMargin = columnWidth * stepValues[step] + columnWidth/3;
        final ViewGroup mViewParent = findViewById(R.id.sort_layout);
        mViewParent.invalidate();
        //手移动到对应的结果位置
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(handImage, "translationX", 0f, step * gap - stepValues[step] * columnWidth);
        ObjectAnimator moveUp=ObjectAnimator.ofFloat(handImage, "translationY", 0f, -(stepRows[step] + step + 1) * rowHeight);
        moveUp.setDuration(2000);
        moveIn.setDuration(2000);
        AnimatorSet set = new AnimatorSet();
        set.play(moveIn);
        set.play(moveUp);
        set.start();
    }

    @Override
    public void updateHover(NumberView nv, float x, float y) {
        int row = ((int)y - topPadding - rowHeight) / rowHeight;
        // Only slot 5-step counts as a target, so card 1 goes to the bottom slot and card 6 to the
        // top.
        if (row>=0 && row <6 && row==5-step) {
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

    public ImageView getHandImage() {
        return handImage;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getStep() {
        return step;
    }

    public Integer[] getStepValues() {
        return stepValues;
    }

    public Integer[] getStepRows() {
        return stepRows;
    }

    public void setHandImage(ImageView handImage) {
        this.handImage = handImage;
    }

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The tutorial is already running, so the button that opens it is hidden.
        hintButton.setVisibility(View.INVISIBLE); //隐藏教学引导的？提示

        handImage = new ImageView(this);
        handImage.setImageResource(R.drawable.ic_hand);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final ViewGroup mViewParent = findViewById(R.id.sort_layout);
        mViewParent.addView(handImage, lp);
    }

    @Override
    public void generateProblems() {
        String plus = getString(R.string.plus);
        String minus = getString(R.string.minus);
        String multiply = getString(R.string.multiply);
        String divide = getString(R.string.divide);

        // 源数均为固定的数字
        sourceArr[0][0].setNumber(1);
        sourceArr[0][0].setText(8+" "+minus+" "+7);

        sourceArr[1][1].setNumber(2);
        sourceArr[1][1].setText(10+" "+divide+" "+5);

        sourceArr[0][2].setNumber(3);
        sourceArr[0][2].setText(9+" "+divide+" "+3);

        sourceArr[1][0].setNumber(4);
        sourceArr[1][0].setText(2+" "+multiply+" "+2);

        sourceArr[0][1].setNumber(5);
        sourceArr[0][1].setText(2+" "+plus+" "+3);

        sourceArr[1][2].setNumber(6);
        sourceArr[1][2].setText(5+" "+plus+" "+1);

        // Runs from onCreate via the inherited generateProblems call, so the dialog opens as soon
        // as the board is built.
        showInstructionDialog();
    }

    /**
     * 显示引导对话框
     * 点击确定后，继续运动教学
     */
    public final void showInstructionDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.common_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView title = dialog.findViewById(R.id.mtitle);
        title.setText(getString(R.string.sort_instruction));
        //设置事件
        dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // Confirming starts the first hand animation.
                showNextStep();
                if(dialog.isShowing())dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tcancel).setVisibility(View.GONE);

        dialog.show();
        // soundPlayer is still null while onCreate runs generateProblems, so that first call plays
        // nothing; index 1 is SID.UP.
        if(soundPlayer!=null) soundPlayer.play(1);
    }

    @Override
    public boolean isBlocked(NumberView nv){
        // Only the card valued step+1 can be dragged, and empty cards (0) never match; once a card
        // is placed, step moves past it and locks it in its slot.
        return nv.getNumber() != step+1;
    }

    @Override
    public void swapWithHover(NumberView nv) {
        super.swapWithHover(nv);
        //交换成功后进入下一步
        if(hoverView!=null && !hoverView.equals(nv)) {
            step++;
            showNextStep();
        }
    }

}
