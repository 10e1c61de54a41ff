/*
 * Presents a level-complete panel: a large heading, three result lines and a single next-level
 * button over a background bitmap. show() creates the background and five children and raises
 * visible3. While it is set, onAction updates the children, and onRender draws the background,
 * then the children, and then calls ShadowStyle.prepare(). hide() clears the flag and recycles the
 * background. setX and setY shift the children by the popup position and require show() to have
 * built them first.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.game2.ShadowStyle;
import app.sprite.LazyBitmap;

abstract public class LevelCompletePopup extends GameObject {

    public MenuButton nextLevelButton;
    public TextLabel touchesLabel;
    public TextLabel scoreLabel;
    public TextLabel levelLabel;
    public TextLabel titleLabel;
    public LazyBitmap animation;
    public boolean visible3;

    @Override
    public void setX(float x) {
        super.setX(x);

        titleLabel.setX(ScaleUtil.scale(0) + this.x);
        levelLabel.setX(ScaleUtil.scale(0) + this.x);
        scoreLabel.setX(ScaleUtil.scale(0) + this.x);
        touchesLabel.setX(ScaleUtil.scale(0) + this.x);
        // The next-level button at 96, 125 wide, spans 96 to 221 in unscaled units, while every
        // label starts at 0 with width 320.
        nextLevelButton.setX(ScaleUtil.scale(96) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        // Rows are heading 72, level 164, score 204, touches 240 and button 348; with y = 50 the
        // score line lands at ScaleUtil.scale(204) + 50.
        titleLabel.setY(ScaleUtil.scale(72) + this.y);
        levelLabel.setY(ScaleUtil.scale(164) + this.y);
        scoreLabel.setY(ScaleUtil.scale(204) + this.y);
        touchesLabel.setY(ScaleUtil.scale(240) + this.y);
        nextLevelButton.setY(ScaleUtil.scale(348) + this.y);
    }

    public boolean isVisible3() {
        return visible3;
    }

    public void show() {

        // Same background id 13 as the two game-over popups, made anew on every show().
        animation = new LazyBitmap(13);

        titleLabel = new TextLabel();
        // Children are placed from the origin here; setX and setY after show() move them to the
        // popup's position.
        titleLabel.setX(ScaleUtil.scale(0));
        titleLabel.setY(ScaleUtil.scale(72));
        titleLabel.setWidth(ScaleUtil.scale(320));
        titleLabel.setHeight(ScaleUtil.scale(48));
        titleLabel.setFlags(-1);
        titleLabel.setTextSize(ScaleUtil.scale(50));
        titleLabel.setTextResource(R.string.img_goodjob);
        titleLabel.setHorizontalAlignLegacy(0);

        levelLabel = new TextLabel();
        levelLabel.setX(ScaleUtil.scale(0));
        levelLabel.setY(ScaleUtil.scale(164));
        levelLabel.setWidth(ScaleUtil.scale(320));
        levelLabel.setHeight(ScaleUtil.scale(48));
        levelLabel.setFlags(-1);
        levelLabel.setTextSize(ScaleUtil.scale(20));
        // The level, score and touches lines take their text from resources here, and nothing in
        // this class changes them afterwards.
        levelLabel.setTextResource(R.string.goodJobLevel);
        levelLabel.setHorizontalAlignLegacy(0);

        scoreLabel = new TextLabel();
        scoreLabel.setX(ScaleUtil.scale(0));
        scoreLabel.setY(ScaleUtil.scale(204));
        scoreLabel.setWidth(ScaleUtil.scale(320));
        scoreLabel.setHeight(ScaleUtil.scale(48));
        scoreLabel.setFlags(-1);
        scoreLabel.setTextSize(ScaleUtil.scale(20));
        scoreLabel.setTextResource(R.string.goodJobScore);
        scoreLabel.setHorizontalAlignLegacy(0);

        touchesLabel = new TextLabel();
        touchesLabel.setX(ScaleUtil.scale(0));
        touchesLabel.setY(ScaleUtil.scale(240));
        touchesLabel.setWidth(ScaleUtil.scale(320));
        touchesLabel.setHeight(ScaleUtil.scale(48));
        touchesLabel.setFlags(-1);
        touchesLabel.setTextSize(ScaleUtil.scale(20));
        touchesLabel.setTextResource(R.string.goodJobTouches);
        touchesLabel.setHorizontalAlignLegacy(0);

        nextLevelButton = new MenuButton();
        nextLevelButton.setX(ScaleUtil.scale(96));
        nextLevelButton.setY(ScaleUtil.scale(348));
        nextLevelButton.setWidth(ScaleUtil.scale(125));
        nextLevelButton.setHeight(ScaleUtil.scale(33));
        nextLevelButton.setTextColor(0xFFFFFFFF);
        nextLevelButton.setTextSize(ScaleUtil.scale(14));
        // Image id 15 fills the normal bitmap slot; the other three slots are null.
        nextLevelButton.setBitmaps(loadBitmap(15), null, null, null);
        nextLevelButton.setStretched(false);
        nextLevelButton.setTextId(R.string.btn_nextlevel);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) nextLevelButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        // Raised only after all five children exist.
        visible3 = true;
    }

    public void hide() {
        visible3 = false;
        // Needs a prior show(), since animation only exists after it.
        animation.onRecycle();
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible3) {
            titleLabel.onAction();
            levelLabel.onAction();
            scoreLabel.onAction();
            touchesLabel.onAction();
            nextLevelButton.onAction();
        }
    }

    @Override
    public void onRender() {
        // The background is drawn ScaleUtil.scale(48) below y, before the labels and button, so
        // they render over it.
        if (visible3) {
            // background panel
            Engine.drawBitmap(animation.getBitmap(), ScaleUtil.scale(0) + (int) x, ScaleUtil.scale(48) + (int) y);

            titleLabel.onRender();
            levelLabel.onRender();
            scoreLabel.onRender();
            touchesLabel.onRender();
            nextLevelButton.onRender();
            // ShadowStyle.prepare() runs after the button, last in each visible frame.
            ShadowStyle.prepare();
        }
    }
}
