/*
 * Single-method callback that receives a TextLabel to act on.
 */
package com.renriren.engine;

import app.game.TextLabel;

public interface LabelShader
{
	public void apply(TextLabel label);
}
