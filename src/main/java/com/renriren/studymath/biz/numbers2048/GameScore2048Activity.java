/*
 * Shows the end-of-game result from the score and bestScore extras of the launching intent. It
 * hides the answer views this game does not use and sizes both numbers to the text_size_24
 * dimension in pixels.
 */
package com.renriren.studymath.biz.numbers2048;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;

public class GameScore2048Activity extends GameScoreActivity {
	//-----------------------------------------------------------------------------
@Override
public void showScore() {
	Intent intent = this.getIntent();
   // Both extras default to 0, so if neither is sent, the two zeros compare as equal, count as a
   // record and the stars run.
   long bestScore = intent.getLongExtra("bestScore", 0);
	long score = intent.getLongExtra("score", 0);
//    not used in this activity
	findViewById(R.id.game_score_answerString).setVisibility(View.GONE);
	findViewById(R.id.game_score_your_answer).setVisibility(View.GONE);
	findViewById(R.id.game_score_right_answer).setVisibility(View.GONE);

	final TextView noteText = findViewById(R.id.game_scoreText);
	noteText.setText(String.valueOf(score));
	noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_24));

	final TextView dailyBestScoreText = findViewById(R.id.game_bestScoreText);
	dailyBestScoreText.setText(String.valueOf(bestScore));
	dailyBestScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_24));
	// Touches outside the window do not close it.
	setFinishOnTouchOutside(false);

	// Stars run on a new record, when the game passed its own score as the best. They are stopped
	// after ten seconds.
	if (bestScore <= score) {
		starAnimView.startAnim();
		starAnimView.setVisibility(View.VISIBLE);
		starHandler.postDelayed(this::hideStars, 10 * 1000);
	}
}
	// Stop animation after 10 sec
	public final void hideStars() {
		// Posted through starHandler ten seconds after a record; it stops the animation and
		// removes the view from the layout.
		starAnimView.stopAnim();
		starAnimView.setVisibility(View.GONE);
	}
}
