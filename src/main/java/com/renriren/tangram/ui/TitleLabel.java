package com.renriren.tangram.ui;

import android.graphics.Color;
import android.graphics.Paint;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

/**
 * A stage heading: one centred line in the primary font, fitted to the screen width.
 */
public class TitleLabel extends TextLabel {

	public TitleLabel(int stringRes) {
		super(Engine.getString(stringRes));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(FontUtils.primaryFont);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(TangramApp.scaleInt(FontUtils.fitTextSize(FontUtils.primaryFont, 60, text,
				Engine.getWidth() - TangramApp.scaleInt(80), 0)));
		setX(Engine.getWidth() / 2);
	}
}
