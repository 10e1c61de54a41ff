/*
 * Lists the puzzle packs and opens a chosen unlocked pack. onStop builds the list, title and
 * unlock dialog, and onStart, which must follow it, reloads the packs through ProgressStore and
 * fills the list. onAction slides the list into place and routes input to the dialog while it
 * shows, or else to the list, which calls onItemSelected. An unlocked pack stores its number in
 * BubbleApp.frameCount and switches to stage 4. A locked one shows the unlock rule.
 */
package app.screens2;

import app.game.BitmapCache;
import app.game.MathUtil;
import app.game.Stage;
import app.game.TextLabel;
import app.game2.ShadowStyle;
import app.levels.LevelListView;
import app.levels.PackListAdapter;
import app.popup.MessageDialog;
import game.ui.TintedOverlay;
import app.popup.ScaleUtil;
import app.progress.LevelPack;
import app.progress.PackProgressTracker;
import app.progress.ProgressStore;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.bubble.utils.sql.SQLLevelPacks;
import com.renriren.engine.Engine;
import com.renriren.engine.GameRate;
import com.renriren.engine.ui.UIList;

public final class PuzzlePackScreen
        extends Stage
        implements UIList.OnItemClickListener {

    public GameRate gameRate;

    public float progress;

    public MessageDialog unlockDialog;
    public TextLabel title;
    public LevelListView packList;
    public SQLLevelPacks packs;


    public PuzzlePackScreen() {
    }

    @Override
    public void onStart() {

        BubbleApp.running = false;

        // Packs are reloaded on every start rather than once in onStop, so the list reflects the
        // stored progress at each entry.
        packs = ProgressStore.loadLevelPacks(Engine.getActivity(), true, true);
        packList.setAdapter(new PackListAdapter(packs));
        // The highlighted item is one below the value that getLastUnlockedPack returns.
        packList.setItemActive(PackProgressTracker.getInstance(Engine.getActivity()).getLastUnlockedPack() - 1, false);
        Logger.log("Pack Count : " + packs.size());

        progress = 0;
        super.onStart();
    }

    @Override
    public void onStop() {
        packList = new LevelListView();
        packList.setFriction(0.96f);
        packList.setFlingLimit(ScaleUtil.scale(50));
        packList.setHalfWidth(BubbleApp.scaledInt(300));
        packList.setHalfHeight(BubbleApp.scaledInt(300));
        packList.setX(BubbleApp.scaledInt(10));
        packList.setY(Engine.getScreenHeight() - packList.getHeightValue() - BubbleApp.scaledInt(90));
        packList.setOnItemClickListener(this);

        packs = new SQLLevelPacks();


        title = new TextLabel();
        title.setFlags(-1);
        title.setX(ScaleUtil.scale(0));
        title.setY(ScaleUtil.scale(26));
        title.setWidth(ScaleUtil.scale(320));
        title.setHeight(ScaleUtil.scale(20));
        title.setTextSize(ScaleUtil.scale(20));
        title.setTextResource(R.string.choose_a_puzzle_pack);
        title.setHorizontalAlign((byte) 0);

        title.getRenderer().setColor(0xFF000000);
        title.getRenderer().setStrokeWidth(2 * BubbleApp.scale);

        // The title text is 20 scaled units, except 17 for "ro" and 18 for "ptbr".
        if (Engine.getString(R.string.gfxlang).equals("ro")) {
            title.setTextSize(ScaleUtil.scale(17));
        } else if (Engine.getString(R.string.gfxlang).equals("ptbr")) {
            title.setTextSize(ScaleUtil.scale(18));
        }

        unlockDialog = new TintedOverlay();

        progress = 0;
    }

    /**
     * This stage always reports itself as not paused.
     */
    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void onItemSelected(int packIndex, UIList uiList) {
        LevelPack map = (LevelPack) uiList.getAdapter().getItem(packIndex);

        // An adapter returning null for the index makes the click do nothing.
        if (map == null) {
            return;
        }

        if (map.unlocked) {
            // PuzzleLevelScreen.onStart reads frameCount to choose which pack's levels to list.
            BubbleApp.frameCount = map.levelPack;
            Engine.activateStage(4); // Activate View
            BubbleApp.bubbleImageE.play();
        } else {
            unlockDialog.show();
            // The message is filled with the row index and that index minus one. For example, row
            // 3 gives 3 and 2.
            unlockDialog.messageLabel.setText(String.format(Engine.getString(R.string.puzzle_pack_unlock_rule), packIndex, packIndex - 1));
            BubbleApp.bubbleImageD.play();
        }
    }


    @Override
    public void onAction() {
        if (isEntered()) {
            // Progress grows by 0.07 per frame while y is eased from 580*scale to the resting y.
            // The clamping frame sets the final place once, and after that this method no longer
            // moves the list.
            if (progress < 1) {

                progress = (float) (progress + 0.07);
                packList.setPosition(BubbleApp.scaledInt(10), (int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, Engine.getScreenHeight() - packList.getHeightValue() - BubbleApp.scaledInt(90), progress));
            } else if (progress != 1) {

                progress = 1;
                packList.setPosition(BubbleApp.scaledInt(10), (int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, Engine.getScreenHeight() - packList.getHeightValue() - BubbleApp.scaledInt(90), progress));
            }

            title.onAction();

            // While the dialog shows, it takes all input and the list gets no onAction.
            if (unlockDialog.isVisible6()) {
                unlockDialog.onAction();
                if (unlockDialog.okButton.clicked) {
                    unlockDialog.hide();
                }
            } else {
                packList.onAction();
            }
        }
    }

    @Override
    public void onLeave() {
        // Resetting progress on leave makes the slide-in replay on the next entry.
        progress = 0;
        super.onLeave();
    }

    @Override
    public void onRender() {
        if (isEntered()) {
            if (BitmapCache.getBitmap() != null) BitmapCache.draw();


            title.onRender();

            packList.onRender();

            // The dialog is drawn after the list, so it covers it.
            if (unlockDialog.isVisible6())
                unlockDialog.onRender();

            ShadowStyle.prepare();
        }
    }

    @Override
    public void onResume() {
        // A resume closes an open dialog first. Otherwise it switches to stage 2, the stage
        // HomeScreen's play button opens.
        if (unlockDialog.isVisible6()) {
            unlockDialog.hide();
        } else {
            Engine.activateStage(2); // Activate View
        }
    }

}
