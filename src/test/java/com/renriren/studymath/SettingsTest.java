/*
 * Robolectric tests of the math app's settings screen and what it controls. They cover the sound
 * switch stored in shared preferences, the privacy link, ten taps on the app id unlocking hidden
 * rows, a complaint sent with no text, and reading questions aloud through a shadowed
 * TextToSpeech. engineReady reports speech init as the system would, and start opens a quiz
 * activity with fixed level and operation extras. GameUnlock state persists between activities
 * built within one test.
 */
package com.renriren.studymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.renriren.studymath.biz.ComplaintActivity;
import com.renriren.studymath.biz.GameSettingsActivity;
import com.renriren.studymath.biz.HurdGameActivity;
import com.renriren.studymath.biz.PrivacyWebActivity;
import com.renriren.studymath.biz.TrueFalseActivity;
import com.renriren.studymath.common.views.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import app.share.GameUnlock;
import g5.DebugLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void soundSwitchIsStoredAndPrivacyOpensItsPage() {
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        SwitchButton sound = activity.findViewById(R.id.switchSound);
        // Sound is on by default, and one click stores false under "sound" in "soundPreferences".
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(activity.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE).getBoolean("sound", true));

        activity.findViewById(R.id.privacy_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), started.getComponent().getClassName());
        // The privacy page is opened with pp_type 0.
        assertEquals(0, started.getIntExtra("pp_type", -1));
    }

    @Test
    public void tenTapsOnTheAppIdUnlockAndShowTheVoiceRows() {
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        // The hidden row stays GONE until the app id is unlocked.
        assertEquals(View.GONE, activity.findViewById(R.id.checkLayout1).getVisibility());
        View appId = activity.findViewById(R.id.appId);
        for (int i = 0; i < 9; i++) appId.performClick();
        // Nine clicks are not enough; the tenth unlocks.
        assertFalse(GameUnlock.isUnlocked(activity));
        appId.performClick();
        assertTrue(GameUnlock.isUnlocked(activity));
        // The unlock is stored, so a newly built settings screen shows the row.
        GameSettingsActivity again = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkLayout1).getVisibility());
    }

    @Test
    public void complaintWithEmptyTextThanksAndCloses() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        // Submitting with the text empty still thanks the user and finishes the activity.
        activity.findViewById(R.id.submit_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("感谢您的投诉建议，我们尽快处理哦～", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The speech engine has no system here: the test reports its init as the system would. */
    private static ShadowTextToSpeech engineReady() {
        // The language is made available before SUCCESS is reported. The shadow of the last
        // TextToSpeech created is used, so this must run after the code that creates the engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    private static <T extends android.app.Activity> T start(Class<T> type) {
        // Levels 20 and 5, with operations 0, 1 and 3 switched off. The spoken-text checks below
        // expect questions written with " × ".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("addLevel", 20).putExtra("mulLevel", 5).putExtra("operationChecked0", false)
                .putExtra("operationChecked1", false).putExtra("operationChecked3", false);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void readAloudSwitchSpeaksEachQuestionAndSurvivesARestart() {
        View appId = Robolectric.buildActivity(GameSettingsActivity.class).setup().get().findViewById(R.id.appId);
        // Ten taps unlock the voice rows.
        for (int i = 0; i < 10; i++) appId.performClick();
        engineReady();
        // Once the engine has reported success, the speech row is visible.
        GameSettingsActivity settings = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ttsLayout).getVisibility());
        settings.findViewById(R.id.ttsSound).performClick();

        // a restart: the process starts afresh and the application sets the engine up again
        DebugLog.ttsEnabled = false;
        DebugLog.init(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech engine = engineReady();
        HurdGameActivity hurd = start(HurdGameActivity.class);
        // The question is spoken with its symbols in words, for example "3 × 4 = ?" becomes
        // "3乘以4等于几".
        assertEquals(hurd.questionText.replace(" × ", "乘以").replace(" = ?", "等于几"), engine.getLastSpokenText());
        hurd.optionButtons[hurd.correctIndex].performClick();
        // Answering correctly posts the next question; idling 10 ms runs it, so two texts have
        // been spoken.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, engine.getSpokenTextList().size());
        assertEquals(hurd.questionText.replace(" × ", "乘以").replace(" = ?", "等于几"), engine.getLastSpokenText());
        TrueFalseActivity trueFalse = start(TrueFalseActivity.class);
        // True/false questions replace " = " with "等于" and end by asking "是正确的吗".
        assertEquals(trueFalse.questionText.replace(" × ", "乘以").replace(" = ", "等于") + "是正确的吗",
                engine.getLastSpokenText());

        // Turning the switch off again means a new quiz speaks nothing after the last text is
        // cleared.
        Robolectric.buildActivity(GameSettingsActivity.class).setup().get().findViewById(R.id.ttsSound).performClick();
        engine.clearLastSpokenText();
        start(TrueFalseActivity.class);
        assertNull(engine.getLastSpokenText());
    }
}
