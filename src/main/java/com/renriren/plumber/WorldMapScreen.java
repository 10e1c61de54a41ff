/*
 * Shows a vertically scrolling list of worlds, one row each, under a title label, and opens the
 * level-select scene for a tapped world. Touch down, move and up write the scroll position into
 * offsets[offsetIndex] and set a fling velocity; onAction applies and decays the fling, clamps the
 * offset and advances transitionProgress. A tap on a reached world sets selectedLevel and
 * transitionRequested, onAction turns that into an opening slide, and when the slide ends it
 * passes selectedLevel to LevelSelectScreen and changes scene. setOffsets and setTouchHandler must
 * be called before any touch or frame, since those paths read offsets and touchHandler without a
 * null check.
 */
package com.renriren.plumber;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;
import com.elrinix.interfaces.ITouchable;

import java.util.ArrayList;

import app.game3.GameSettings;
import app.game3.GradientTextStyle;
import app.game3.LevelLoader;
import app.game3.ProgressManager;
import app.game3.StylePair;
import app.game3.VelocityTracker;
import app.paint.OutlinedTextStyle;
import app.scene.Actor;
import scene.OverlayScene;
import scene.Spacer;
import app.util.MathUtils2;

public class WorldMapScreen
        extends OverlayScene
        implements ITouchable {


    /**
     * Gets every touch position from down, move and up, and is asked for the fling velocity on
     * release.
     */
    public VelocityTracker touchHandler;

    public Renderable header;

    public OutlinedTextStyle outlineStyle;

    /**
     * Refreshed from openTile on every onAction and used by onTouchUp to turn a tap's y into a row
     * index.
     */
    public int tileHeight;
    /**
     * Shared scratch reference to whichever tile was last measured or drawn; clampScroll, onAction
     * and drawLevelRow all overwrite it.
     */
    public static Renderable activeTile;

    public TextBlock challengeLabel;

    /**
     * Grows by 0.02 per onAction until it reaches 1, so a slide lasts about 50 frames; starts at
     * 0, so the first frames also count up.
     */
    public float transitionProgress;

    /**
     * Set by a tap in onTouchUp and consumed on the next onAction; while set, the tapped row is
     * drawn in the darker label colour.
     */
    public boolean transitionRequested = false;

    /**
     * opening slides rows out to the sides and then changes scene; holding slides rows back in
     * from the sides and is cleared once transitionProgress reaches 1.
     */
    public boolean opening;
    public boolean holding;

    /**
     * Set instead of a transition when the tapped world is past GameSettings.reachedWorld.
     */
    public static boolean levelSelectPending;

    /**
     * Passed to layoutCursor on each render as the starting horizontal shift of the rows.
     */
    public float scrollX;

    public static Renderable lockedTile;

    public static Renderable openTile;

    public static Renderable completedTile;

    public static Renderable alternateRowBackground;

    public static Renderable rowBackground;

    public static Renderable cursorIcon;

    public static Renderable rowStarIcon;

    /**
     * Both label lists hold levelCount + 1 entries, for indexes 0 to levelCount.
     */
    public static ArrayList<TextBlock> worldLabels;

    public static ArrayList<TextBlock> percentLabels;

    public static int selectedLevel;

    /**
     * Both margins start at one twelfth of the screen width; layoutCursor later folds leftMargin
     * into rowWidth.
     */
    public int leftMargin;
    public int rightMargin;

    public final int headerHeight = (int) Engine.scaleFloat(52);
    public int footerHeight;

    public int rowWidth;
    public int listHeight;

    public float[] offsets;
    /**
     * 07 is an octal literal equal to 7, so the array given to setOffsets needs at least eight
     * entries.
     */
    public int offsetIndex = 07;

    public WorldMapScreen() {
        leftMargin = Engine.getScreenWidth() / 12;
        rightMargin = leftMargin;
        footerHeight = Engine.scale(44);
        // With a 1200-pixel-wide screen the margins are 100 each and rowWidth is 1000.
        rowWidth = Engine.getScreenWidth() - leftMargin - rightMargin;
        listHeight = Engine.getScreenHeight() - headerHeight - footerHeight;

        opening = false;
        holding = false;

        GradientTextStyle worldLabelPaint = new GradientTextStyle(Color.rgb(228, 111, 17), Color.rgb(250, 202, 2));
        worldLabelPaint.setSize(Engine.scale(22));
        worldLabelPaint.setTypeface(Engine.getInstance().getDefaultTypeface());

        OutlinedTextStyle worldLabelOutlinePaint = new OutlinedTextStyle();
        worldLabelOutlinePaint.setStrokeWidth(Engine.scale(2));
        worldLabelOutlinePaint.setStrokeColor(Color.rgb(0, 0, 0));
        worldLabelOutlinePaint.setSize(Engine.scale(22));
        worldLabelOutlinePaint.setColor(Color.rgb(255, 180, 00));
        worldLabelOutlinePaint.setTypeface(Engine.getInstance().getDefaultTypeface());

        // The outlined style and the gradient style are paired, and this one pair object is given
        // to every world and percent label.
        StylePair worldLabelStylePair = new StylePair(worldLabelOutlinePaint, worldLabelPaint);

        worldLabels = new ArrayList();
        // The loop runs to levelCount inclusive, giving the extra entry that drawLevelRow may
        // index when rowIndex equals levelCount.
        for (int i = 0; i <= LevelLoader.levelCount; i++) {
            TextBlock worldLabel = TextBlock.createWithText(String.valueOf(Engine.getString(R.string.res_name_world)) + " " + (i + 1));
            worldLabel.setStyle(worldLabelStylePair);
            worldLabels.add(worldLabel);
        }

        percentLabels = new ArrayList();
        for (int i = 0; i <= LevelLoader.levelCount; i++) {
            // Percentages are read once here; reloadPercentLabels rebuilds this list when progress
            // changes.
            TextBlock infoLabel = TextBlock.createWithText(String.valueOf(ProgressManager.totalStarsPercent(i)) + "%");
            infoLabel.setStyle(worldLabelStylePair);
            percentLabels.add(infoLabel);
        }

        addChild(Spacer.create(50));
        // Creating the renderer also fills the static tile fields that clampScroll and onAction
        // read through openTile.
        addChild(new WorldMapRenderer());
        addChild(Spacer.create(80));

        challengeLabel = TextBlock.createWithText(Engine.getString(R.string.res_name_challenge));
        challengeLabel.setStyle(GameSettings.titleStyle);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Scrolls so the given row sits third from the top. With scrollAmount 5 the offset becomes 3
     * row heights, each a tile height. It is then held between 0 and the
     * full list height minus listHeight.
     */
    public void clampScroll(int scrollAmount) {
        activeTile = openTile;
        int rowHeight = activeTile.getHeight();
        // Keep two rows visible above the target row
        int rowIndex = Math.max(0, scrollAmount - 2);
        // The inner assignment stores the unclamped offset first; the outer max then replaces it
        // with the value floored at 0.
        offsets[this.offsetIndex] = Math.max(0, offsets[this.offsetIndex] = rowIndex * rowHeight);
        offsets[this.offsetIndex] = Math.min(offsets[this.offsetIndex], rowHeight * LevelLoader.levelCount - listHeight);
    }

    public float[] getOffsetValues() {
        return offsets;
    }

    public static float lastTouchY;
    public static float startTouchOffset;
    public static float flingVelocity;
    public long touchTime;
    public int touchDownX;
    public int touchDownY;
    public boolean released;
    public boolean dragged;

    @Override
    public boolean onTouchMove(int x, int y) {
        touchHandler.addMovement(x, y);
        // Moving the finger up by 30 pixels raises the offset by 30, so the list follows the
        // finger.
        offsets[offsetIndex] += lastTouchY - y;
        lastTouchY = y;
        return false;
    }

    public VelocityTracker getTouchHandler() {
        return touchHandler;
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        // The offset at touch-down is kept so onTouchUp can tell a tap from a drag.
        startTouchOffset = offsets[this.offsetIndex];
        touchTime = Engine.getCurrentTime();
        touchDownX = x;
        touchDownY = y;
        released = false;
        dragged = false;

        touchHandler.addMovement(x, y);

        lastTouchY = y;
        // Zeroing the fling makes a new touch stop a list that is still coasting.
        flingVelocity = 0;
        return false;
    }

    public void setOffsets(float[] offsets) {
        this.offsets = offsets;
    }

    public void setTouchHandler(VelocityTracker touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Rebuilds only percentLabels, with a fresh style pair made the same way as in the
     * constructor; worldLabels are left as they are.
     */
    public void reloadPercentLabels() {
        GradientTextStyle worldLabelPaint = new GradientTextStyle(Color.rgb(228, 111, 17), Color.rgb(250, 202, 2));
        worldLabelPaint.setSize(Engine.scale(22));
        worldLabelPaint.setTypeface(Engine.getInstance().getDefaultTypeface());

        OutlinedTextStyle worldLabelOutlinePaint = new OutlinedTextStyle();
        worldLabelOutlinePaint.setStrokeWidth(Engine.scale(2));
        worldLabelOutlinePaint.setStrokeColor(Color.rgb(0, 0, 0));
        worldLabelOutlinePaint.setSize(Engine.scale(22));
        worldLabelOutlinePaint.setColor(Color.rgb(255, 180, 00));
        worldLabelOutlinePaint.setTypeface(Engine.getInstance().getDefaultTypeface());

        StylePair worldLabelStylePair = new StylePair(worldLabelOutlinePaint, worldLabelPaint);

        percentLabels = new ArrayList();
        for (int i = 0; i <= LevelLoader.levelCount; i++) {
            TextBlock infoLabel = TextBlock.createWithText(String.valueOf(ProgressManager.totalStarsPercent(i)) + "%");
            infoLabel.setStyle(worldLabelStylePair);
            percentLabels.add(infoLabel);
        }
    }

    @Override
    public void onAction() {
        // Registration is repeated on every frame.
        Engine.registerTouchable(this);

        activeTile = openTile;
        tileHeight = activeTile.getHeight();
        int totalTileHeight = LevelLoader.levelCount * tileHeight;
        float previousOffset = offsets[this.offsetIndex];
        // Applies one frame of fling, then holds the offset between 0 and the list height minus
        // listHeight, counting one tile height per row.
        offsets[this.offsetIndex] += flingVelocity;

        if (previousOffset != offsets[this.offsetIndex]) {
            // dragged is true only on frames where the fling actually moved the offset.
            dragged = true;
        }

        offsets[this.offsetIndex] = Math.max(0, offsets[this.offsetIndex]);

        offsets[offsetIndex]
                = Math.min(offsets[offsetIndex], totalTileHeight - listHeight);

        // Let the fling slow down until it stops
        if (flingVelocity != 0) {
            // Starting from a velocity of 20, 29 frames of 0.9 decay take it below 1, where it is
            // set to exactly 0.
            flingVelocity *= 0.9F;
            if (Math.abs(flingVelocity) < 1) {
                flingVelocity = 0;
            }
        }

        // Once the rows have slid out, open the selected world
        if (transitionProgress < 1.0f) {
            transitionProgress += 0.02f;
        } else {

            // At full progress a finished slide-in just clears holding; otherwise a finished
            // slide-out changes scene once and resets opening.
            if (holding == true) {
                holding = false;
            } else {
                if (opening) {
                    LevelSelectScreen.selectedLevel = WorldMapScreen.selectedLevel;
                    Engine.changeScene(GameSettings.levelSelectScene);
                    transitionProgress = 1f;
                    opening = false;
                }
            }
        }
        // This is checked after the progress step, so a new request restarts the slide at 0 and
        // cannot change scene on the same frame.
        if (transitionRequested == true) {
            opening = true;
            transitionProgress = 0;
            transitionRequested = false;
        }
        super.onAction();
    }

    @Override
    public void onRender() {
        super.onRender();
        // With a 1080-pixel-wide screen and a 200-pixel label the label is drawn at x 440.
        challengeLabel.drawAt((int) (Engine.getScreenWidth() / 2 - challengeLabel.getWidth() / 2F), Engine.scale(5));
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        touchHandler.addMovement(x, y);
        // Velocity is measured per 100 ms and negated, so an upward flick gives a positive fling
        // that raises the offset, as onTouchMove does.
        touchHandler.computeCurrentVelocity(100);
        flingVelocity = -touchHandler.getYVelocity();

        released = true;
        dragged = false;
        // A tap without scrolling selects the row under the finger
        if (Math.abs(flingVelocity) < 10
                && Math.abs(startTouchOffset - offsets[offsetIndex]) < 10
                && Math.abs(touchDownY - y) < 10
                && Math.abs(touchDownX - x) < 10) {
            // A tap needs less than 10 pixels of fling (per 100 ms) and of change in offset, x and y.
            if (x >= leftMargin && x <= leftMargin + rowWidth) {
                // Example: y 300, offset 150, headerHeight 52 and tileHeight 100 give (300 + 150 -
                // 52) / 100 = 3.98, truncated to row 3.
                selectedLevel
                        = (int) ((y + offsets[offsetIndex] - headerHeight)
                                / tileHeight);
                // Only indexes 0 to levelCount - 1 can be selected.
                if (selectedLevel >= 0 && selectedLevel < LevelLoader.levelCount) {
                    // Worlds past reachedWorld start no slide and only set levelSelectPending.
                    if (selectedLevel <= GameSettings.reachedWorld) {
                        GameSettings.clickSound.play();
                        transitionRequested = true;
                    } else {
                        levelSelectPending = true;
                        transitionRequested = false;
                    }
                }
            }
        }
        return false;
    }

    public class WorldMapRenderer
            extends Actor {

        public TextBlock levelLabel;

        public TextBlock percentLabel;

        public WorldMapRenderer() {

            // Loads seven cached renderables by numeric id into the outer static fields.
            lockedTile = RenderableCache.getOrCreate(82);

            openTile = RenderableCache.getOrCreate(83);

            completedTile = RenderableCache.getOrCreate(81);

            alternateRowBackground = RenderableCache.getOrCreate(44);

            rowBackground = RenderableCache.getOrCreate(45);
            cursorIcon = RenderableCache.getOrCreate(88);

            rowStarIcon = RenderableCache.getOrCreate(37);

        }

        public final void layoutCursor(int xOffset) {
            final int rowAmount = LevelLoader.levelCount;

            // Draws nothing unless offsetIndex is below levelCount, which with offsetIndex 7 needs
            // at least eight worlds.
            if (offsetIndex >= 0 && offsetIndex < rowAmount) {
                // Each call adds leftMargin to rowWidth and sets it to 0, so margin 100 and width
                // 1000 become 0 and 1100; later calls add nothing.
                rowWidth += leftMargin;
                leftMargin = 0;

                int rowHeight = openTile.getHeight();

                // With an offset of 250 and rows 100 high, drawing starts at row 2, which sits at
                // y headerHeight + 200 - 250.
                int startRow = (int) Math.floor((float) offsets[offsetIndex] / rowHeight);

                for (int i = startRow; i < rowAmount; i++) {
                    int posY = (int) (headerHeight + i * rowHeight - offsets[offsetIndex]);

                    // Rows below the screen bottom are skipped by stopping the loop.
                    if (posY > Engine.getScreenHeight()) {
                        break;
                    }

                    // Alternate rows slide out to opposite sides
                    if (opening) {
                        // Even rows move toward the right edge and odd rows toward the left as
                        // transitionProgress goes from 0 to 1.
                        if (i % 2 == 0) {
                            xOffset = (int) MathUtils2.lerpEaseIn(0, Engine.getScreenWidth(), transitionProgress);

                        } else {
                            xOffset = (int) MathUtils2.lerpEaseIn(0, -Engine.getScreenWidth(), transitionProgress);
                        }
                    } else if (holding) {
                        if (i % 2 == 0) {
                            xOffset = (int) MathUtils2.lerpEaseIn(Engine.getScreenWidth(), 0, transitionProgress);
                        } else {
                            xOffset = (int) MathUtils2.lerpEaseIn(-Engine.getScreenWidth(), 0, transitionProgress);
                        }
                    }
                    // Without opening or holding, xOffset keeps the value passed in, so all rows
                    // share that shift.
                    drawLevelRow(i, posY, xOffset);

                }

                final int availableHeight = Engine.getScreenHeight() - headerHeight - footerHeight - Engine.scale(5);
                final float scrollRange = rowHeight * rowAmount - listHeight;
                // Example: availableHeight 600 and 10 rows give a cursor length of 420.
                final int cursorLength = availableHeight * 7 / rowAmount;
                // The cursor moves from headerHeight + 2 down by availableHeight minus its length
                // as the offset goes from 0 to scrollRange; at half scroll with the numbers above
                // it sits 90 lower.
                final int cursorY = (int) (headerHeight
                        + Engine.scale(2)
                        + (offsets[offsetIndex] / scrollRange)
                        * (availableHeight - cursorLength));

                // Drawn just right of the rows, shifted by the xOffset of the last row drawn.
                cursorIcon.drawAt(leftMargin + xOffset
                        + rowWidth + Engine.scale(7), cursorY);
            }
        }

        public final void drawLevelRow(int rowIndex, int yOffset, int xOffset) {

            // Accepts 0 to levelCount inclusive, matching the lengths of the two label lists.
            if (rowIndex > LevelLoader.levelCount || rowIndex < 0) {
                return;
            }

            // The row at reachedWorld uses completedTile, earlier rows openTile and later rows
            // lockedTile.
            if (rowIndex == GameSettings.reachedWorld) {
                activeTile = completedTile;
            } else if (rowIndex > GameSettings.reachedWorld) {
                activeTile = lockedTile;
            } else if (rowIndex < GameSettings.reachedWorld) {
                activeTile = openTile;
            }

            // The alternate background goes under rowBackground on every other row, its parity
            // shifted by offsetIndex, so with offsetIndex 7 the even rows get it.
            if ((offsetIndex + rowIndex) % 2 == 1) {
                alternateRowBackground.drawAt(leftMargin + xOffset,
                        Engine.scale(5) + yOffset);
            }
            rowBackground.drawAt(leftMargin + xOffset,
                    Engine.scale(5) + yOffset);

            // The selected row's labels get the darker orange only while its transition is
            // requested; every other row resets them to the base colour.
            if (transitionRequested == true && selectedLevel == rowIndex) {
                activeTile.drawAt(leftMargin + xOffset, Engine.scale(5) + yOffset);
                worldLabels.get(rowIndex).getStyle().setColor(Color.rgb(205, 126, 23));
                percentLabels.get(rowIndex).getStyle().setColor(Color.rgb(205, 126, 23));
            } else {
                worldLabels.get(rowIndex).getStyle().setColor(Color.rgb(255, 180, 00));
                percentLabels.get(rowIndex).getStyle().setColor(Color.rgb(255, 180, 00));
                activeTile.drawAt(leftMargin + xOffset, Engine.scale(5) + yOffset);
            }
            // Labels start 20 scaled units plus the tile width right of the row's left edge.
            int labelX = leftMargin + xOffset + Engine.scale(5) + activeTile.getWidth() + Engine.scale(15);
            worldLabels.get(rowIndex).drawAt(labelX, activeTile.getHeight() / 2 + yOffset);

            int levelStarX = leftMargin;
            // Only row 100 places its star and percentage without leftMargin.
            if (rowIndex == 100) {
                levelStarX = 0;
            }
            int levelScoreY = activeTile.getHeight() / 2 + yOffset - Engine.scale(20) / 2;
            // The star sits 91 scaled units left of the right end of the row (20 minus 3 times
            // 37), and the percentage 55 units left of it (20 minus 3 times 25).
            rowStarIcon.drawAt(levelStarX + xOffset + rowWidth + Engine.scale(20) - (Engine.scale(5) + Engine.scale(32)) * 3,
                    levelScoreY + Engine.scale(2));
            percentLabels.get(rowIndex).drawAt(levelStarX + xOffset + rowWidth + Engine.scale(20) - (Engine.scale(5) + Engine.scale(20)) * 3, levelScoreY + Engine.scale(7));
        }

        @Override
        public void onRender() {
            // The rows and cursor are drawn before super.onRender is called.
            layoutCursor((int) scrollX);
            super.onRender();
        }

        @Override
        public void onAction() {
            super.onAction();
        }
    }
}
