/*
 * Shows the mistakes from a finished round as a list and rates the round with stars. The
 * "current_errors" extra is split on semicolons, each piece becomes a centred blue line, and the
 * star count drops as the number of pieces rises. A five-star result also runs a celebration
 * animation that is hidden after ten seconds. The button goes through finishActivity to
 * finishLevel, which plays two sounds and closes the screen.
 */
package com.renriren.studymath.biz;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;
import com.renriren.studymath.common.views.StarsWidget;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class CurrentErrorsActivity extends BaseFullScreenActivity {

    public SoundPlayer soundPlayer;
    public Integer[] soundIds = {R.raw.main_theme, R.raw.slide_back, R.raw.tap_standart};
    /**
     * Each constant's ordinal is its position in soundIds, so SID.TAP.ordinal() is 2 for
     * tap_standart.
     */
    public enum SID{MUSIC,SLIDE_BACK,TAP}
    public HealthSignInStarAnimView starAnimView;
    private final Handler hideAnimHandler = new Handler();
    public static void finishActivity(CurrentErrorsActivity activity){
        activity.finishLevel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_errors);
        starAnimView = findViewById(R.id.sanhuaView);
        String currentErrors = getIntent().getStringExtra("current_errors");
        StarsWidget starsWidget = findViewById(R.id.activity_current_errors_stars_widget);
        if(currentErrors != null) {
            LinearLayout layout = findViewById(R.id.current_errors_layout);
            String[] list = currentErrors.split(";");
            for (String s : list) {
                TextView textView = new TextView(this);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_size_32));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(this,R.color.blue));
                // Inserting at index 0 puts each line above the previous one, so the pieces appear
                // in reverse order.
                layout.addView(textView, 0);
            }
            // One piece gives 4 stars and four or more give 1, so a present extra never yields
            // fewer than 1 or more than 4 stars; five stars come only when the extra is absent.
            int stars = 5 - Math.min(list.length,4);
            starsWidget.setStarsNumber(stars);
        }else{
            starsWidget.setStarsNumber(5);
        }
        soundPlayer = new SoundPlayer(this,soundIds);
        if (starsWidget.getStarsCount() == 5) {
            starAnimView.startAnim();
            starAnimView.setVisibility(View.VISIBLE);
            // onDestroy removes this callback, so hideStarAnim never runs after the activity is
            // gone.
            hideAnimHandler.postDelayed(this::hideStarAnim, 10 * 1000);
        }

        findViewById(R.id.levelCompletedBtn).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                finishActivity(CurrentErrorsActivity.this);
            }
        });

    }

    @Override
    public void onDestroy() {
        hideAnimHandler.removeCallbacksAndMessages(null);
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    public final void finishLevel(){
        // The tap and slide-back sounds are started before finish closes the screen.
        soundPlayer.play(SID.TAP.ordinal());
        soundPlayer.play(SID.SLIDE_BACK.ordinal());
        finish();
    }

    public final void hideStarAnim(){
        starAnimView.stopAnim();
        starAnimView.setVisibility(View.GONE);
    }
}
