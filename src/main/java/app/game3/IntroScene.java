/*
 * Built hidden and inactive. start shows it. Each update adds 0.02 to elapsed, so the text becomes
 * "2" after about 50 calls and "1" after about 100. After about 150 calls it hides itself and
 * calls GameScreen.playScene.onTimeout. The text block is drawn with the outlined blue style.
 */
package app.game3;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;
import com.renriren.plumber.GameScreen;

import app.scene.Actor;
import app.paint.OutlinedTextStyle;

/**
 * Counts down from 3 to 1 and then resumes the game.
 */
public class IntroScene extends Actor{
public TextBlock block;
public float elapsed;

public IntroScene()
{
	TextStyle style1=new GradientTextStyle(Color.rgb(54,174,47), Color.rgb(0,255,18));
	style1.setSize(Engine.scale(60));
	style1.setTypeface(Engine.getInstance().getTypeface());
	
	OutlinedTextStyle style2=new OutlinedTextStyle();
	style2.setStrokeWidth(Engine.scale(3));
	style2.setStrokeColor(Color.WHITE);
	style2.setSize(Engine.scale(60));
	style2.setColor(Color.rgb(0, 126, 255));
	
	style2.setTypeface(Engine.getInstance().getTypeface());
	block=TextBlock.createWithText("3");
	block.setStyle(style2);
	elapsed=0;
	
	setActive(false);
	setVisible(false);
}
public void start()
{
	setVisible(true);
	setActive(true);
}
@Override
public void update() {
	elapsed+=0.02f;
	if(elapsed>1)
	{
		if(block.getText()!="2")
		block.setText("2");
	}
	if(elapsed>2)
	{
		if(block.getText()!="1")
		block.setText("1");
	}
	if(elapsed>3)
	{
		// While the game is paused, elapsed keeps growing. The timeout then fires on the first
		// update after the pause ends. Deactivating first keeps onTimeout to a single call.
		if(isActive() && !GameScreen.paused )
		{
			setVisible(false);
			setActive(false);
			GameScreen.playScene.onTimeout();
		}
	}
	
	super.update();
}
@Override
public void render() {
	super.render();
	
	// Subtracts half the block's size on each axis so the text is centred on the screen.
	block.drawAt((int)(Engine.getScreenWidth()/2-block.getWidth()/2.0f), (int)(Engine.getScreenHeight()/2-block.getHeight()/2.0f));
}

}
