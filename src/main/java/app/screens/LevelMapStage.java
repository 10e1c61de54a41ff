/*
 * Shows the level picker as horizontal pages, one page per pack, and each page is a vertically
 * scrolling list of level rows. scrollOffset is the horizontal pixel offset, currentIndex is the
 * page that offset snaps to, and packScrollPositions keeps a separate vertical offset for each
 * pack. onAction classifies a touch as either a horizontal page drag or a vertical scroll with a
 * decaying fling. A release that is neither maps the touch y to a level and asks PackManager to
 * start it. onRender draws only the current page and its two neighbours, each under its own
 * translation matrix, inside a clip between the header and a bottom band. It then draws the
 * header, pack labels and dimming overlays.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import app.game.MenuButton;
import app.game.TouchState;
import app.game.VelocityTracker;
import app.progress2.GameProgress;
import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.GameTimer;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.ui.BitmapUtils;
import com.renriren.tangram.ui.FontUtils;
import com.renriren.tangram.ui.MyGameStage;

public class LevelMapStage extends MyGameStage {
    /**
     * All sizes are scaled pixels. pageWidth is the screen width minus a margin on each side, and
     * every page position below is a multiple of it.
     */
    public static int padding = TangramApp.scaleInt(5), rowHeight = TangramApp.scaleInt(80), margin = TangramApp.scaleInt(30), headerHeight = TangramApp.scaleInt(100);
    public static int pageWidth = Engine.getScreenWidth() - margin * 2;
    public Paint paint;
    public MenuButton prevButton, nextButton;
    public float scrollOffset;
    public int currentIndex = 0;
    public boolean draggingX = false, draggingY = false;
    /**
     * The array length sets how many pages exist. Each entry is the vertical scroll in pixels for
     * that pack, and it is kept between 0 and 94 rows.
     */
    public float[] packScrollPositions = new float[PackManager.packCount];
    /**
     * These are static, so one tracker and one fling state are shared by every instance and
     * survive from one onStart to the next.
     */
    public static VelocityTracker touchTracker;
    public static float scrollVelocity, lastTouchY;
    public static Bitmap headerImage, doneTile, currentTile, lockedTile, starOn, starOff;
    public static int levelTextSize, scoreTextSize;
    public static Bitmap prevButtonUp, prevButtonDown, nextButtonUp, nextButtonDown;
    static {
        headerImage = BitmapUtils.loadBitmapSized(26, Engine.getScreenWidth(), headerHeight);
        doneTile = BitmapUtils.loadBitmapSized(27, rowHeight - padding * 2, rowHeight - padding * 2);
        currentTile = BitmapUtils.loadBitmapSized(29, rowHeight - padding * 2, rowHeight - padding * 2);
        lockedTile = BitmapUtils.loadBitmapSized(28, rowHeight - padding * 2, rowHeight - padding * 2);
        int starHeight = TangramApp.scaleInt(35);
        starOn = BitmapUtils.loadBitmapSized(11, starHeight, starHeight);
        starOff = BitmapUtils.loadBitmapSized(12, starHeight, starHeight);
        // The level text is fitted to a third of a row's height and to the width left after the
        // tile, three paddings and three star slots (each star plus padding on both sides). The
        // sample label uses a three-digit level number.
        levelTextSize = TangramApp.scaleInt(FontUtils.fitTextSize(FontUtils.secondaryFont, 50, Engine.getString(R.string.res_level) + " 100",
                pageWidth - (rowHeight - padding * 2) - padding * 3 - (padding + starHeight + padding) * 3, rowHeight / 3));
        // The score size is the smaller of two fits: a four-digit score, and a time of 99:99, each
        // fitted into half the remaining width. This lets both texts share one line in
        // drawLevelCell.
        scoreTextSize = TangramApp.scaleInt(Math.min(FontUtils.fitTextSize(FontUtils.secondaryFont, 30, Engine.getString(R.string.res_score) + " 9999",
                (pageWidth - (rowHeight - padding * 2) - padding * 3) / 2, rowHeight / 3),
                FontUtils.fitTextSize(FontUtils.secondaryFont, 30, Engine.getString(R.string.res_time) + " 99:99",
                        (pageWidth - (rowHeight - padding * 2) - padding * 3) / 2, rowHeight / 3)));
        prevButtonUp = BitmapUtils.loadBitmapToHeight(16, headerHeight / 2);
        prevButtonDown = BitmapUtils.loadBitmapToHeight(17, headerHeight / 2);
        nextButtonUp = BitmapUtils.loadBitmapToHeight(18, headerHeight / 2);
        nextButtonDown = BitmapUtils.loadBitmapToHeight(19, headerHeight / 2);
    }

    /**
     * Gives other screens, such as EndPackStage, the filled star bitmap.
     */
    public static Bitmap getStarOn(){
        return starOn;
    }
    /**
     * The pressed bitmap is used for both non-idle states, and the button keeps the image's own
     * size. Its y is one third of the header space left over by the button: for example, a header
     * of 100 and a button of 50 give y = 16.
     */
    public final MenuButton createButton(Bitmap image, Bitmap action) {
        MenuButton button = new MenuButton();
        button.setSound(TangramApp.tileSetD);
        button.setBitmaps(image, action, action, null);
        button.setStretched(false);
        button.setHeight(image.getHeight());
        button.setWidth(image.getWidth());
        button.setY((headerHeight - button.getHeight2()) / 3);
        return button;
    }

    /**
     * A value of -1 means no row is highlighted. Otherwise it is the row last tapped on the
     * current page.
     */
    public int selectedLevel = -1;    @Override
    public void onStart() {
        ready = false;
        super.onStart();
        TangramApp.tangramUi.enterScreen();

        // Created only on the first start and reused after that.
        if (touchTracker == null) {
            touchTracker = VelocityTracker.obtain();
        }
        prevButton = createButton(prevButtonUp, prevButtonDown);
        prevButton.setX(padding);
        nextButton = createButton(nextButtonUp, nextButtonDown);
        nextButton.setX(Engine.getScreenWidth() - padding - nextButton.getWidth2());
        currentIndex = GameProgress.currentPack;
        // The horizontal view starts exactly on the page of the pack in progress.
        scrollOffset = pageWidth * currentIndex;
        // Scrolls so the current level is the fourth visible row, clamped at 0. For example, with
        // level index 10 and rowHeight 80, this gives 7 × 80 = 560.
        packScrollPositions[currentIndex] = Math.min(100 * rowHeight, Math.max(0, rowHeight * (GameProgress.currentLevel - 3)));
        selectedLevel = -1;
        ready = true;
    }    public boolean ready;

    @Override
    public void onKey(int keyCode) {
        // Any key shows the unlock-rule toast and does nothing else.
        Toast.makeText(Engine.getContext(), Engine.getString(R.string.puzzle_level_unlock_rule), Toast.LENGTH_SHORT).show();
    }

    public void updatePageButtons() {
        prevButton.onAction();
        nextButton.onAction();
    }
    public int touchStartX, touchStartY;
    @Override
    public void onAction() {
        super.onAction();
        if (!ready) {
            return;
        }
        // Button clicks move currentIndex and scrollOffset by exactly one page. Because the offset
        // then matches the new index, the snapping code below keeps it in place.
        updatePageButtons();
        if (prevButton.clicked) {
            if (currentIndex > 0) {
                currentIndex--;
                scrollOffset -= pageWidth;
            }
        }
        if (nextButton.clicked) {
            if (currentIndex + 1 < packScrollPositions.length) {
                currentIndex++;
                scrollOffset += pageWidth;
            }
        }

        // The start point is recorded on touch-down. On the first move of more than 10 pixels
        // along one dominant axis, the touch is locked into a horizontal or vertical drag, and
        // that lock lasts until release.
        if (TouchState.down) {
            touchStartX = TouchState.touchX;
            touchStartY = TouchState.touchY;
        } else if (TouchState.moved && !draggingX && !draggingY) {
            int dx = Math.abs(TouchState.touchX - touchStartX);
            int dy = Math.abs(TouchState.touchY - touchStartY);
            if (dx > 10 && dx > dy) {
                draggingX = true;
            } else if (dy > 10 && dy > dx) {
                draggingY = true;
            }
        }


        // The two drag flags are never both set, so this branch runs on every frame that is not a
        // horizontal drag.
        if (!draggingX || draggingY) {
            if (TouchState.released) {
                touchTracker.addSample(TouchState.touchX, TouchState.touchY);
                touchTracker.computeVelocity(100);
                // The sign is flipped so that an upward flick, where y is falling, pushes the list
                // scroll forward.
                scrollVelocity = -touchTracker.getVelocityY();
            } else if (TouchState.down) {
                touchTracker.addSample(TouchState.touchX, TouchState.touchY);
                lastTouchY = TouchState.touchY;
                // A new touch stops any running fling.
                scrollVelocity = 0;
            } else if (TouchState.moved) {
                touchTracker.addSample(TouchState.touchX, TouchState.touchY);
                // The scroll follows the finger: a move 20 pixels up adds 20 to the pack's offset.
                packScrollPositions[currentIndex] += (lastTouchY - TouchState.touchY);
                lastTouchY = TouchState.touchY;
            }
        }

        // The fling is applied and then multiplied by 0.8 each frame; once it drops below 1 it is
        // set to 0. For example, 10 becomes 8, then 6.4, then 5.12, and so on for about a dozen
        // frames.
        packScrollPositions[currentIndex] += scrollVelocity;
        if (scrollVelocity != 0) {
            scrollVelocity *= 0.8f;
            if (Math.abs(scrollVelocity) < 1) {
                scrollVelocity = 0;
            }
        }
        // The clamp keeps the top visible row index between 0 and 94.
        packScrollPositions[currentIndex] = Math.max(0, packScrollPositions[currentIndex]);
        packScrollPositions[currentIndex] = Math.min(packScrollPositions[currentIndex], 94 * rowHeight);

        // During a horizontal drag, the page follows the finger distance, limited to pageWidth
        // minus margin either way, and the result is clamped between the first and last pages.
        if (draggingX) {
            int offset = touchStartX - TouchState.touchX;
            if (offset > pageWidth - margin) {
                offset = pageWidth - margin;
            }
            if (offset < -(pageWidth - margin)) {
                offset = -(pageWidth - margin);
            }
            scrollOffset = currentIndex * pageWidth + offset;
            scrollOffset = Math.max(0, scrollOffset);
            scrollOffset = Math.min(pageWidth * (packScrollPositions.length - 1), scrollOffset);
        } else {
            // When not dragging, the page index changes once the offset is more than half a page
            // away from it. The offset then moves a third of the way toward the page each frame:
            // for example, 300 toward 0 gives 200, then about 133.
            if (scrollOffset < currentIndex * pageWidth - pageWidth / 2) {
                currentIndex--;
            } else if (scrollOffset > currentIndex * pageWidth + pageWidth / 2) {
                currentIndex++;
            }
            currentIndex = Math.max(0, currentIndex);
            currentIndex = Math.min(packScrollPositions.length - 1, currentIndex);
            scrollOffset = (scrollOffset * 2 + currentIndex * pageWidth) / 3;
        }
        // Every release clears both drag flags. Only a release with no drag, below the header,
        // counts as a tap.
        if (TouchState.released) {
            if (!draggingX && !draggingY && TouchState.touchY > headerHeight) {
                // The row is (touch y − header + scroll) / rowHeight. For example, with a header
                // of 100, rows of 80, a scroll of 160 and a touch at y 350, this gives 410 / 80 =
                // 5.
                selectedLevel = (int) ((TouchState.touchY - headerHeight + packScrollPositions[currentIndex]) / rowHeight);
                if (PackManager.startChallenge(currentIndex, selectedLevel)) {
                    TangramApp.tileSetD.play();
                    switchTo(TangramApp.Stage.InGame);
                } else {
                    // If the level cannot be started, the highlight is cleared and command 1 is
                    // posted.
                    selectedLevel = -1;
                    postCommand(1);
                }
            }
            draggingX = false;
            draggingY = false;
        }
    }



    /**
     * Draws "pack n / count" and the pack's three stars, centred on the page in horizontal page
     * space. The first page is narrowed by one margin and the last is widened by one.
     */
    public void drawPackLabel(int index) {
        if (index < 0 || index >= packScrollPositions.length) {
            return;
        }
        paint.setTypeface(FontUtils.primaryFont);
        paint.setTextSize(TangramApp.scaleInt(45));
        paint.setTextAlign(Paint.Align.CENTER);
        String text = Engine.getString(R.string.res_pack) + " " + (index + 1) + " / " + PackManager.packCount;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = pageWidth;
        if (index == 0) {
            width -= margin;
        }
        if (index + 1 == packScrollPositions.length) {
            width += margin;
        }
        int x = margin + pageWidth * index + width / 2;
        Engine.drawText(text, x, bounds.height() + padding, paint);
        int stars = GameProgress.getPackStars(index);
        for (int i = 0; i < 3; ++i) {
            Bitmap image = (i < stars ? starOn : starOff);
            Engine.drawBitmap(image, x + (i - 1) * (image.getWidth() + padding * 2), headerHeight - (int) (image.getHeight() * 1.5));
        }
    }

    /**
     * Draws one row in page space; onRender has already applied the horizontal and vertical
     * translation. The first page starts at x = 0 and the other pages at margin plus index pages,
     * and the first and last pages are one margin wider.
     */
    public void drawLevelCell(int level, int index) {
        if (index < 0 || index >= packScrollPositions.length) {
            return;
        }
        int x = (index == 0 ? 0 : margin) + pageWidth * index;
        int y = headerHeight + rowHeight * level;
        int cellX = x, cellY = y;
        int width = pageWidth + (index == 0 || index + 1 == packScrollPositions.length ? margin : 0);
        int height = rowHeight;
        Bitmap tile = doneTile;
        // The tile defaults to done. It becomes current for the level in progress and locked for
        // anything past it, whether a later level in the current pack or any later pack.
        if (index == GameProgress.currentPack && level == GameProgress.currentLevel) {
            tile = currentTile;
        }
        if ((index > GameProgress.currentPack) || (index == GameProgress.currentPack && level > GameProgress.currentLevel)) {
            tile = lockedTile;
        }
        // The selected row gets a green tint. Otherwise, (level + index) % 2 shades every other
        // row, and the pattern shifts by one row from page to page.
        if (level == selectedLevel && index == currentIndex) {
            paint.setColor(Color.argb(100, 100, 255, 100));
            Engine.drawRect(x, y, width, height, paint);
        } else if ((level + index) % 2 == 0) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            Engine.drawRect(x, y, width, height, paint);
        }
        x += padding;
        y += padding;

        Engine.drawBitmap(tile, x, y);
        x += tile.getWidth() + padding * 2;

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(FontUtils.secondaryFont);
        paint.setTextSize(levelTextSize);
        String label = Engine.getString(R.string.res_level) + " " + (level + 1);
        Rect bounds = new Rect();
        paint.getTextBounds(label, 0, label.length(), bounds);
        Engine.drawText(label, x, y + padding + bounds.height() / 2 + rowHeight / 3 - (padding * 2), paint);

        long value;
        paint.setTextSize(scoreTextSize);
        // The score and time line appears only for levels with a score above 0. It sits at the
        // bottom of the row, with the time right-aligned inside the cell.
        if ((value = GameProgress.getLevelScore(index, level)) > 0) {
            y = headerHeight + rowHeight * (level + 1) - padding * 2;
            Engine.drawText(Engine.getString(R.string.res_score) + " " + value, x, y, paint);
            String ts = GameTimer.formatTime(GameProgress.getLevelTime(index, level));
            paint.setTextAlign(Paint.Align.RIGHT);
            Engine.drawText(Engine.getString(R.string.res_time) + " " + ts, cellX + width - padding * 4, y, paint);

            // The star count comes from the score: more than 33 gives one, more than 66 gives two,
            // and more than 100 gives three. A score of 70 therefore gives 2.
            int stars = 0;
            if (value > 33) {
                stars = 1;
            }
            if (value > 66) {
                ++stars;
            }
            if (value > 100) {
                ++stars;
            }
            x = cellX + width - padding * 4;
            y = cellY + padding * 2;
            // Stars are placed right to left starting at the right edge. The last stars drawn are
            // lit, so with 2 stars the lit ones end up on the left.
            for (int i = 0; i < 3; ++i) {
                Bitmap image = ((3 - i > stars) ? starOff : starOn);
                x -= image.getWidth();
                Engine.drawBitmap(image, x, y);
                x -= padding * 2;
            }
        }
    }

    /**
     * Draws a thumb of the given height near the right edge of the page. Its y is the header plus
     * padding, plus the pack's scroll as a fraction of 100 rows of the screen height minus two
     * header heights.
     */
    public void drawScrollIndicator(int height, int index) {
        if (index < 0 || index >= packScrollPositions.length) {
            return;
        }
        int offset = padding + headerHeight;
        int fullLength = Engine.getScreenHeight() - headerHeight * 2;
        int length = (int) (offset + fullLength * packScrollPositions[index] / (rowHeight * 100));
        offset = pageWidth * (index + 1) + margin - padding * 2;
        if (index == packScrollPositions.length - 1) {
            offset += margin;
        }
        paint.setColor(Color.rgb(188, 142, 86));
        Engine.drawRect(offset, length, padding, height, paint);
        paint.setColor(Color.rgb(73, 32, 9));
        paint.setStyle(Paint.Style.STROKE);
        Engine.drawRect(offset, length, padding, height, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onRender() {
        TangramApp.tangramUi.onRender();
        if (paint == null) {
            paint = new Paint();
        }
        // The clip removes the header and a bottom band that is 50 dp tall, scaled by the ratio of
        // screen height to base height.
        int btnH = (int) (Engine.dp(50.0F) * ((float) Engine.getScreenHeight() / Engine.getBaseHeight()));
        Engine.canvas.save();
        Engine.canvas.clipRect(new Rect(0, headerHeight, Engine.getScreenWidth(), Engine.getScreenHeight() - btnH));
        int scrollUpdate;
        Matrix t = new Matrix();
        // Only the current page and its neighbours are drawn. Each is shifted by the horizontal
        // offset and by its own vertical scroll.
        for (int index = currentIndex - 1; index <= currentIndex + 1; ++index) {
            if (index < 0 || index >= packScrollPositions.length) {
                continue;
            }
            t.setTranslate(-scrollOffset, -packScrollPositions[index]);
            Engine.canvas.setMatrix(t);

            scrollUpdate = (int) (packScrollPositions[index] / rowHeight);
            // Drawing starts at the first visible row and covers up to 8 rows, and never goes past
            // row 99.
            for (int i = scrollUpdate, end = scrollUpdate + 8; i < Math.min(100, end); ++i) {
                drawLevelCell(i, index);
            }
        }
        // The indicators use only the horizontal shift, so they stay in screen space vertically.
        t.setTranslate(-scrollOffset, 0);
        Engine.canvas.setMatrix(t);
        drawScrollIndicator(50, currentIndex - 1);
        drawScrollIndicator(50, currentIndex);
        drawScrollIndicator(50, currentIndex + 1);
        Engine.canvas.restore();

        Engine.drawBitmap(headerImage, 0, 0);

        Engine.canvas.save();
        t.setTranslate(-scrollOffset, 0);
        Engine.canvas.setMatrix(t);

        drawPackLabel(currentIndex - 1);
        drawPackLabel(currentIndex);
        drawPackLabel(currentIndex + 1);
        // The dimming alpha is the distance from scrollOffset to a page's left edge, times 75,
        // divided by pageWidth. At rest the current page is only lightly dimmed (margin × 75 /
        // pageWidth), while each neighbour gets about 75 × (pageWidth − margin) / pageWidth.
        int panelX = margin + pageWidth * (currentIndex - 1);
        if (currentIndex - 1 >= 0) {
            paint.setColor(Color.argb((int) (Math.abs(scrollOffset - panelX) * 75 / pageWidth), 0, 0, 0));
            Engine.drawRect(panelX, 0, pageWidth, Engine.getScreenHeight(), paint);
        }
        panelX += pageWidth;
        paint.setColor(Color.argb((int) (Math.abs(scrollOffset - panelX) * 75 / pageWidth), 0, 0, 0));
        Engine.drawRect(panelX, 0, pageWidth, Engine.getScreenHeight(), paint);
        if (currentIndex + 1 < packScrollPositions.length) {
            panelX += pageWidth;
            paint.setColor(Color.argb((int) (Math.abs(scrollOffset - panelX) * 75 / pageWidth), 0, 0, 0));
            Engine.drawRect(panelX, 0, pageWidth, Engine.getScreenHeight(), paint);
        }

        Engine.canvas.restore();

        // Each page button is hidden when there is no page in its direction.
        if (currentIndex > 0) {
            prevButton.onRender();
        }
        if (currentIndex + 1 < packScrollPositions.length) {
            nextButton.onRender();
        }
    }

    @Override
    public void onResume() {
        // Going back plays the tap sound and returns to the mode chooser.
        TangramApp.tileSetD.play();
        switchTo(TangramApp.Stage.ChooseMode, true);
    }

}
