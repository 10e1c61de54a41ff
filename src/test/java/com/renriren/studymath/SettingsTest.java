package com.renriren.studymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renriren.studymath.biz.ComplaintActivity;
import com.renriren.studymath.biz.GameSettingsActivity;
import com.renriren.studymath.biz.PrivacyWebActivity;
import com.renriren.studymath.common.views.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share.GameUnlock;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void soundSwitchIsStoredAndPrivacyOpensItsPage() {
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        SwitchButton sound = activity.findViewById(R.id.switchSound);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(activity.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE).getBoolean("sound", true));

        activity.findViewById(R.id.privacy_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("pp_type", -1));
    }

    @Test
    public void tenTapsOnTheAppIdUnlockAndShowTheVoiceRows() {
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.checkLayout1).getVisibility());
        View appId = activity.findViewById(R.id.appId);
        for (int i = 0; i < 9; i++) appId.performClick();
        assertFalse(GameUnlock.isUnlocked(activity));
        appId.performClick();
        assertTrue(GameUnlock.isUnlocked(activity));
        GameSettingsActivity again = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkLayout1).getVisibility());
    }

    @Test
    public void complaintWithEmptyTextThanksAndCloses() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        activity.findViewById(R.id.submit_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("感谢您的投诉建议，我们尽快处理哦～", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
