package com.renriren.studymath.biz.numbermatch;

import android.os.Bundle;

import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;

public final class TutorialCompleteActivity extends ExerciseCompleteActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so this text replaces whatever it set.
        completeText.setText("教程结束了");

    }

    /**
     * Empty override, so the superclass body of showCompletionMessage() does not run here.
     */
    @Override
    public void showCompletionMessage() {
    }
}
