/*
 * Robolectric tests of the "more games" screen, run against a ReplacementServer that is started
 * before and stopped after each test. openMoreGames opens the screen from a bare activity through
 * GamePromoHelper, then waits until the list or the error text appears. card and text lay out the
 * list and read single views from a card. The tests cover the listed games and the install prompt,
 * a counted like, the image slider's share and play buttons, the three-way share sheet, and the
 * error shown when the server is down.
 */
package com.renriren.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.recommend.RecommendClient;
import app.share.GamePromoHelper;
import app.share.ShareDialogFragment;
import app.share.WeChatShare;
import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    /**
     * One server per test, so like counts recorded by one test never reach another.
     */
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // The app.server property and WeChatShare.registered are process-wide. Clearing both keeps
        // them from carrying over into the next test.
        System.clearProperty("app.server");
        WeChatShare.registered = false;
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s of wall clock). Each round idles the main
     * looper so callbacks posted by background requests run. The final assert fails the test if
     * the condition never became true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static MoreActivity openMoreGames() throws InterruptedException {
        // A plain Activity stands in as the calling game; the intent it starts is captured by its
        // shadow rather than launched.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GamePromoHelper.openMoreGames(game);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent so that any extras GamePromoHelper put on it reach
        // MoreActivity.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
        // Either outcome ends the wait: a successful load shows the list, a failed one fills the
        // error text.
        await(() -> more.recyclerView.getVisibility() == View.VISIBLE || more.errorMessage.getText().length() > 0);
        return more;
    }

    @Test
    public void moreGamesListShown() throws Exception {
        MoreActivity more = openMoreGames();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The server's game list yields four cards.
        assertEquals(4, list.getAdapter().getItemCount());
        // the list's own games go last
        assertEquals("推箱子", text(card(more, 0), R.id.game_title));
        // The like count is shown in the form "已玩：N 次".
        assertEquals("已玩：3100 次", text(card(more, 0), R.id.like_count));
        // Card 0 offers download, while card 1 (one of the list's own games) offers to start
        // playing.
        assertEquals("立即下载", text(card(more, 0), R.id.download_button));
        assertEquals("开始挑战", text(card(more, 1), R.id.download_button));

        // a game that is not installed: the install prompt leads to the market
        card(more, 0).findViewById(R.id.download_button).performClick();
        // Confirms the install prompt; idling then runs whatever the click posted before the
        // started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The market intent carries the game's package id as a market details URI.
        assertEquals("market://details?id=fennelor.kidspaint", shadowOf(more).getNextStartedActivity().getDataString());
    }

    static View card(MoreActivity more, int position) {
        // Measuring and then laying out the list at 320 by 4000 px makes the RecyclerView bind
        // holders. Without the layout, findViewHolderForAdapterPosition would find no holder to
        // return.
        more.recyclerView.measure(0, 0);
        more.recyclerView.layout(0, 0, 320, 4000);
        return more.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void likeSentWhenCanvasGameOpensIsCounted() throws Exception {
        // Sends the like the same way the canvas game's loader does for type 0, without going
        // through that activity.
        RecommendClient.sendLike("bubble"); // as LoadingActivity does for type 0
        // The server must have counted exactly one like for "bubble" before the list is opened.
        await(() -> server.likes.getOrDefault("bubble", 0) == 1);
        // The card for bubble then shows the count that includes this like.
        assertEquals("已玩：1201 次", text(card(openMoreGames(), 1), R.id.like_count));
    }

    @Test
    public void cardSliderSharesAndPlays() throws Exception {
        MoreActivity more = openMoreGames();
        ((ViewGroup) card(more, 1).findViewById(R.id.image_list)).getChildAt(1).performClick();
        // Clicking the second thumbnail of card 1 starts the slider, whose intent is built here by
        // hand.
        Intent open = shadowOf(more).getNextStartedActivity();
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, open).setup().get();
        // The indicator is 1-based: the second of two images reads "2/2".
        assertEquals("2/2", text(slider.getWindow().getDecorView(), R.id.position_indicator));
        assertEquals("爱心消消乐", text(slider.getWindow().getDecorView(), R.id.game_title));

        // WeChat is absent, so share goes to the system chooser
        slider.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the game's name as a query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?name=bubble"));

        slider.findViewById(R.id.download_button).performClick();
        Intent play = shadowOf(slider).getNextStartedActivity();
        // Play hands over to the math app's LoadingActivity with type 0, the same type used for
        // the canvas game above, and the slider finishes itself.
        assertEquals("com.renriren.studymath.LoadingActivity", play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("type", -1));
        assertTrue(slider.isFinishing());
    }

    @Test
    public void shareDialogOffersThreeChoices() throws Exception {
        // Registration with a placeholder id fails under Robolectric, as the assert shows. The
        // flag is then forced true so the sheet offers the WeChat choices.
        WeChatShare.register(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID");
        assertFalse(WeChatShare.registered); // the SDK finds no WeChat app here
        WeChatShare.registered = true; // as when the WeChat app is present
        MoreActivity more = openMoreGames();
        card(more, 1).findViewById(R.id.share_button).performClick();
        // shownSheet idles the looper so the pending fragment transaction commits, then returns
        // the first ShareDialogFragment or null.
        ShareDialogFragment sheet = shownSheet(more);
        assertEquals("微信好友", sheet.btnWechat.getText().toString());
        assertEquals("朋友圈", sheet.btnTimeline.getText().toString());
        sheet.btnMore.performClick();
        // The third choice falls back to the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(more).getNextStartedActivity().getAction());

        card(more, 1).findViewById(R.id.share_button).performClick();
        // A fresh sheet is opened for the WeChat path.
        shownSheet(more).btnWechat.performClick();
        Dialog preparing = ShadowDialog.getLatestDialog();
        // A ProgressDialog is showing while the share is being prepared.
        assertTrue(preparing instanceof ProgressDialog && preparing.isShowing());
        // the thumbnail comes from the server, then the SDK is asked to send (WeChat is absent)
        await(() -> !preparing.isShowing());
        // When preparation ends, the progress dialog has closed and the sheet is no longer among
        // the fragments.
        assertNull(shownSheet(more));
        assertNull(ShadowToast.getTextOfLatestToast()); // no "分享失败": the thumbnail loaded
    }

    static ShareDialogFragment shownSheet(MoreActivity more) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ShareDialogFragment) more.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialogFragment).findFirst().orElse(null);
    }

    @Test
    public void errorTextWhenServerDown() throws Exception {
        // Stopped before the screen opens, so the list request fails.
        server.stop();
        MoreActivity more = openMoreGames();
        assertEquals(View.GONE, more.recyclerView.getVisibility());
        // On failure the list is hidden (GONE) and this fixed network error message is shown.
        assertEquals("网络请求失败，请检查网络连接！", more.errorMessage.getText().toString());
    }
}
