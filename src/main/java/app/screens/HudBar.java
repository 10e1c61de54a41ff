/*
 * Draws a top status bar over a full-screen background image: three strings aligned left, centered
 * and right, plus a small icon in the top-right corner. setTexts stores the strings and recomputes
 * the text baseline and center position from their measured sizes, using the one shared Paint.
 * onRender reuses that Paint and switches its alignment before each draw. onAction pauses
 * PlayStage.timer2 when a touch is released on the icon's square while a level is loaded.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PlayStage;
import com.renriren.tangram.ui.BitmapUtils;
import com.renriren.tangram.ui.FontUtils;

import app.game.AssetIndex;
import app.game.GameObject;
import app.game.TouchState;

public class HudBar extends GameObject {

	/**
	 * The static sizes and bitmaps below are computed once, when the class is initialized, so the
	 * engine's screen size must be known before HudBar is first used.
	 */
	public static final int iconSize = TangramApp.scaleInt(100);

	/**the height of the bar*/
	public static final int rowHeight = TangramApp.scaleInt(50);

	public static final int textSpan = Engine.getScreenHeight()-rowHeight-iconSize;

	/**the screen width*/
	public static final int screenWidth = Engine.getScreenWidth();

	public static final Bitmap backgroundBitmap = BitmapUtils.loadBitmapSized(4, Engine.getScreenWidth(), Engine.getScreenHeight());
	public static final Bitmap iconBitmap = BitmapUtils.loadBitmapSized(7, rowHeight-TangramApp.scaleInt(10), rowHeight-TangramApp.scaleInt(10));

	/**the bar layout data*/
	public int textY, leftX, centerX, rightX, iconX;

	/**the text to display*/
	public String leftText, centerText, rightText;

	/**the text paint*/
	public Paint paint;


	/**
	 * creates an instance of the class
	 */
	public HudBar() {
        // TEXT
		paint = new Paint();
		paint.setTypeface(FontUtils.primaryFont);
		paint.setColor(-16777216);
		paint.setTextSize(TangramApp.scaleInt(30));
		// Runs after the Paint exists because setTexts measures text with it; empty strings give a
		// text height of zero.
		setTexts("", "", "");

		// GEOMETRY
		leftX=rowHeight/3;
		// Replaces the centerX that setTexts just computed, so the measured placement applies
		// again only from the next setTexts call.
		centerX=screenWidth/2;
		// The right text is right-aligned at this x, ending 1.2 row heights from the right edge to
		// leave room for the icon.
		rightX=screenWidth-(int)(rowHeight*1.2f);
		iconX=screenWidth-rowHeight+5;
	}

	/**
	 * sets the three texts and recomputes the text layout
	 */
	public void setTexts(String leftText, String centerText, String rightText) {
		// set the strings
		this.leftText = leftText;
		this.centerText = centerText;
		this.rightText = rightText;

		// compute text height
		Rect tmpRect = new Rect();
		int textHeight=0;
		String[] s = new String[]{this.leftText, this.centerText, this.rightText};
		for (int i = 0; i < 3; i++) {
			paint.getTextBounds(s[i], 0, s[i].length(), tmpRect);
			textHeight = Math.max(textHeight, tmpRect.height());
		}

		// compute side widths
		Rect leftRect = new Rect();
		Rect rightRect = new Rect();
		paint.getTextBounds(this.leftText, 0, this.leftText.length(), leftRect);
		paint.getTextBounds(this.rightText, 0, this.rightText.length(), rightRect);

		// place the centered text between the side texts
		centerX = (int)(leftRect.width() + rowHeight + (Engine.getScreenWidth()-rowHeight - leftRect.width() - rightRect.width() - rowHeight*1.20f)/2);

		// set text y
		textY = (rowHeight-5 - textHeight)/2 + textHeight;

	}

	@Override
	public void onAction() {

		// check row
		if (TouchState.released &&
				TangramApp.commonStage.board.level != null &&
				TouchState.touchY < rowHeight && 
				TouchState.touchX > Engine.getScreenWidth()-rowHeight) {

			PlayStage.timer2.pause();
		}

	}

	@Override
	public void onRender() {
		Engine.drawBitmapAlpha(backgroundBitmap, 0, 0, AssetIndex.overlayAlpha(4));
		// Alignment is set before each draw because the same Paint serves all three texts.
		paint.setTextAlign(Paint.Align.LEFT);
		Engine.drawText(leftText, leftX, textY, paint);
		paint.setTextAlign(Paint.Align.CENTER);
		Engine.drawText(centerText, centerX, textY, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		Engine.drawText(rightText, rightX, textY, paint);
		Engine.drawBitmap(iconBitmap, iconX, 2);
	}

}
