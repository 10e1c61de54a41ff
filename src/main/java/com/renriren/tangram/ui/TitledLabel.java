/*
 * A row that pairs a left-hand title label with a right-aligned second object across the width
 * between margins of scaleInt(80). setY keeps both children on the row's line, and onAction and
 * onRender forward to both. hovered is true on a tick when a touch release lands inside the row's
 * bounds. One constructor wraps existing objects; the other builds two text labels that share a
 * font size fitted to their combined text.
 */
package com.renriren.tangram.ui;

import android.graphics.Color;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

import app.game.TextLabel;
import app.game.GameObject;
import app.game.TouchState;

public class TitledLabel extends GameObject {
	public int margin  = TangramApp.scaleInt(80);
	public int contentWidth = Engine.getWidth()-margin*2;
	public TextLabel titleLabel;
	public GameObject subtitleLabel;
	public boolean hovered;
	public void setLabels(TextLabel label1, GameObject label2) {
		titleLabel = label1;
		subtitleLabel = label2;
		label1.setX(margin);
		// The second object's right edge is aligned to the right margin.
		subtitleLabel.setX(Engine.getWidth()-margin-subtitleLabel.getWidth2());
		titleLabel.setAutoSize(true);
		titleLabel.setHeight(subtitleLabel.getHeight2());
		// The title gets the width that the second object leaves over.
		titleLabel.setWidth(contentWidth-subtitleLabel.getWidth2());
		setX(margin);
		setWidth(contentWidth);
		setHeight(subtitleLabel.getHeight2());
	}
	public TitledLabel(TextLabel label1, GameObject label2) {
		setLabels(label1, label2);
	}
	@Override
	public void setY(float y) {
		super.setY(y);
		titleLabel.setY(y);
		subtitleLabel.setY(y);
	}
	public TitledLabel(String text1, String text2) {
		// Fitting the joined text, three spaces included, within contentWidth by 30 at no more
		// than 35 gives both labels one shared size.
		String allText = text1+"   "+text2;
		int fontSize = TangramApp.scaleInt(FontUtils.fitTextSize(FontUtils.secondaryFont, 35, allText, contentWidth, 30));
		titleLabel = new TextLabel();
		titleLabel.setText(text1);
		titleLabel.setHorizontalAlign((byte) 1);
		titleLabel.setTypeface(FontUtils.secondaryFont);
		titleLabel.setTextSize(fontSize);
		titleLabel.setFlags(Color.BLACK);
		titleLabel.setWidth(contentWidth/2);
		titleLabel.setHeight(TangramApp.scaleInt(30));
		TextLabel subtitleLabel = new TextLabel();
		subtitleLabel.setText(text2);
		subtitleLabel.setHorizontalAlign((byte) 2);
		subtitleLabel.setTypeface(FontUtils.secondaryFont);
		subtitleLabel.setTextSize(fontSize);
		subtitleLabel.setFlags(Color.BLACK);
		subtitleLabel.setHeight(TangramApp.scaleInt(30));
		subtitleLabel.setWidth(contentWidth/2);
		titleLabel.setX(margin);
		subtitleLabel.setX(Engine.getWidth()-margin-subtitleLabel.getWidth2());
		setX(margin);
		setWidth(contentWidth);
		setHeight(subtitleLabel.getHeight2());
		this.subtitleLabel = subtitleLabel;
	}
	@Override
	public void onAction() {
		titleLabel.onAction();
		subtitleLabel.onAction();
		int tx = TouchState.touchX;
		int ty = TouchState.touchY;
		// Edges are inclusive, and the test uses only the release tick, so hovered stays true for
		// just that tick.
		hovered = TouchState.released && tx>=getX() && tx<=getX()+ getWidth2() && ty>=getY() && ty<=getY()+getHeight2();
	}
	@Override
	public void onRender() {
		titleLabel.onRender();
		subtitleLabel.onRender();
	}
	
}
