/*
 * Timed quiz screen built on LongGameActivity that takes each question and its wrong answers from
 * a QuestionGenerator set up from the launching intent. It stores its best score under its own
 * preferences name and gives four more seconds per question than the base time.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.os.Bundle;

import g5.DebugLog;
import g5.QuestionGenerator;

import java.util.ArrayList;

public class HurdGameActivity extends LongGameActivity {

    public final QuestionGenerator gameModel=new QuestionGenerator();

    @Override
    public void showNextQuestion() {
        // 重置题目文本颜色
        questionView.setTextColor(blueColor);
        timerView.setTextColor(blueColor);

        // 重置选项按钮颜色
        for (int i = 0; i < 4; i++) {
            // Each of the four buttons gets its background colour back from the previous
            // question's feedback.
            optionButtons[i].setBackgroundColor(DebugLog.getButtonColor());
        }

        // 生成新题目
        gameModel.generate();
        questionText = gameModel.getQuestion();
        answer = gameModel.getAnswer();
        ArrayList<Integer> options = gameModel.getWrongAnswers();

        // 设置题目文本
        questionView.setText(questionText);

        // 设置选项按钮文本
        correctIndex = random.nextInt(4);
        optionButtons[correctIndex].setText(String.valueOf(answer));

        for (int i = 0; i < 4; i++) {
            if (i != correctIndex) {
                // Picked wrong answers are removed from the list, so no option repeats, and the
                // generator must supply at least three.
                int option = random.nextInt(options.size());
                optionButtons[i].setText(String.valueOf(options.remove(option)));
            }
        }

        startTimer();

        answered = false;

        DebugLog.speak(DebugLog.format(questionView.getText().toString()));
    }

    @Override
    public int saveBestScore() {
        // Set before calling super so the parent saves under this game's own key.
        preferencesName="PREFERENCES_HURD_GAME";
        return super.saveBestScore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        gameModel.initFromIntent(intent);
    }

    @Override
    public void init() {
        super.init();
        // Added after super.init sets the base limit; for example, a base of 6 seconds becomes 10.
        timeLimitSeconds += 4;
    }
}
