/*
 * Options screen with sound and anti-aliasing toggles and a confirm button. Each toggle is a
 * TitledLabel that pairs a text label with an icon button whose on or off bitmap mirrors a
 * GameProgress flag. onAction flips the flag, swaps the icon through applyToggleBitmap and calls
 * GameProgress.applyOptions. Input is handled only when isReady holds, that is, after onStart has
 * built every widget and while the inherited active2 flag is set. Confirm posts command 1, and
 * onResume, also reached from onKey with key code 1, plays a sound and returns to Home.
 */
package app.screens;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.BitmapUtils;
import com.renriren.tangram.ui.FontUtils;
import com.renriren.tangram.ui.LayoutUtils;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitledLabel;
import com.renriren.tangram.ui.TitleLabel;

import app.progress2.GameProgress;
import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;

public class OptionsStage extends MyGameStage {
	public static final int iconSize = TangramApp.scaleInt(70);
	/**
	 * A quarter of the icon size; e.g. an icon size of 70 gives 17 after integer division.
	 */
	public static final int iconPadding = iconSize/4;
	public static final Bitmap offBitmap = BitmapUtils.loadBitmapSized(31, iconSize, iconSize);
	public static final Bitmap onBitmap = BitmapUtils.loadBitmapSized(32, iconSize, iconSize);
	public MenuButton panelBackground;
	public TitleLabel optionsTitle;
	public TitledLabel soundToggle;
	public TitledLabel unusedToggle;
	public TitledLabel aliasingToggle;
	public MenuButton confirmButton;
	public boolean ready = false;
	
	public GameObject createToggleBackground(boolean on) {
		// Overrides setY so any position assigned by the layout lifts the icon by iconPadding;
		// e.g. setY(300) with padding 17 places it at 283.
		MenuButton button = new MenuButton() {

			@Override
			public void setY(float y) {
				// apply padding
				super.setY(y-iconPadding);
			}
			
		};
        Bitmap bitmap = applyToggleBitmap(button, on);
        button.setSound(TangramApp.tileSetD);
		// Sized to its bitmap and not stretched, so the icon is drawn at its loaded size.
		button.setHeight(bitmap.getHeight());
		button.setWidth(bitmap.getWidth());
		button.setStretched(false);
		return button;
	}	
	
	public boolean isReady() {
		return ready && active2;
	}
	
	public TextLabel createLabel(int keyCode) {
		TextLabel h = new TextLabel();
		h.setTextResource(keyCode);
		h.setTypeface(FontUtils.secondaryFont);
		h.setTextSize(TangramApp.scaleInt(38));
		h.setFlags(-16777216);
		// Given the icon's height so the label and the toggle icon line up in one row.
		h.setHeight(iconSize);
		h.setVerticalAlign((byte) 0);
		h.setHorizontalAlign((byte) 1);
		return h;
	}
	
	public void updateButtons() {
		soundToggle.onAction();
		aliasingToggle.onAction();
		confirmButton.onAction();
	}
	
	public Bitmap applyToggleBitmap(GameObject object, boolean enabled) {
		Bitmap bitmap = enabled ? onBitmap : offBitmap;
		// The cast requires a MenuButton, such as those made by createToggleBackground; any other
		// GameObject throws ClassCastException. All four states get the same bitmap, so the icon
		// changes only when the flag changes.
		MenuButton button = (MenuButton)object;
		button.setBitmaps(bitmap, bitmap, bitmap, bitmap);
		return bitmap;
	}

	@Override
	public void onStart() {
		ready = false;
		super.onStart();
		TangramApp.tangramUi.enterOptions();
		TangramApp.tangramUi.refresh();
		optionsTitle = new TitleLabel(R.string.res_options);
		soundToggle = new TitledLabel(createLabel(R.string.res_sound), createToggleBackground(GameProgress.sound));
		aliasingToggle = new TitledLabel(createLabel(R.string.res_aliasing), createToggleBackground(GameProgress.antiAliasing));
		LayoutUtils.layoutRow(TangramApp.scaleInt(280), TangramApp.scaleInt(50), new GameObject[]{soundToggle, aliasingToggle});
		confirmButton = new TextButton(R.string.tangram_confirm);
		// Anchors the confirm button a scaled 35 above the bottom edge, using its own height.
		confirmButton.setY(Engine.getScreenHeight()-confirmButton.getHeight2()-TangramApp.scaleInt(35));
		ready = true;
	}
	
	@Override
	public void onKey(int keyCode) {
		if (keyCode == 1) {
			onResume();
		}
	}
	
	@Override
	public void onAction() {
		super.onAction();
		TangramApp.tangramUi.onAction();
		if (isReady()) {
			updateButtons();
			
			// The toggles react to the hovered flag rather than to clicked.
			if (soundToggle.hovered) {
				GameProgress.sound = !(GameProgress.sound);
				applyToggleBitmap(soundToggle.subtitleLabel, GameProgress.sound);				
				// The flag is flipped and the icon swapped before applyOptions, so the new value
				// is the one that gets applied.
				GameProgress.applyOptions();
				// The sound plays only after sound has been turned on, so the feedback is audible.
				if (GameProgress.sound) {
					TangramApp.tileSetD.play();
				}
			}
			if (aliasingToggle.hovered) {
				GameProgress.antiAliasing = !(GameProgress.antiAliasing);
				applyToggleBitmap(aliasingToggle.subtitleLabel, GameProgress.antiAliasing);
				GameProgress.applyOptions();
			}
			if (confirmButton.clicked) {
				postCommand(1);
			}
		}
	}
	
	@Override
	public void onRender() {
		TangramApp.tangramUi.onRender();
		super.onRender();
		optionsTitle.onRender();
		soundToggle.onRender();
		aliasingToggle.onRender();
		confirmButton.onRender();
		super.clearTransform();
	}

	@Override
	public void onResume() {
		TangramApp.tileSetD.play();
		switchTo(TangramApp.Stage.Home, true);
	}
}
