/*
 * A centred message that spins in and then disappears. showMessage starts it only when idle.
 * update adds 0.01 to progress per call and hides it once progress reaches 1.5. render rotates the
 * label through 360 degrees with an ease-out-back curve while progress ≤ 1, then draws it upright.
 * That is about 100 calls of spinning and 50 of holding.
 */
package app.game3;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

import app.util.MathUtils2;
import app.scene.Actor;
import app.paint.OutlinedTextStyle;

public class MessageScene extends Actor
{
	
	public TextBlock label;
	public StylePair<TextStyle,TextStyle> styles;
	public float progress;
	
	public MessageScene()
	{
		OutlinedTextStyle strokeStyle ;
		TextStyle fillStyle;
		fillStyle=new GradientTextStyle(Color.rgb( 1,0,158), Color.rgb(0,126,255));
		fillStyle.setSize(Engine.scale(60));
		fillStyle.setTypeface(Engine.getInstance().getTypeface());
		 strokeStyle=new OutlinedTextStyle();
		strokeStyle.setStrokeWidth( Engine.scale( 3));
		strokeStyle.setStrokeColor( Color.WHITE);
		strokeStyle.setSize(Engine.scale(60));
		strokeStyle.setTypeface(Engine.getInstance().getTypeface());
		// The label gets both styles as a pair: the white outline style and the blue gradient
		// fill.
		styles=new StylePair<>(strokeStyle,fillStyle);
		
		label=TextBlock.createEmpty();
		label.setStyle(styles);
		
		
		progress=0;
		setActive(false);
		setVisible(false);
	}
	public void showMessage(String text)
	{
		// A message that arrives while another is showing is dropped, not queued.
		if(active||visible)
			return;
		
		progress=0;
		label.setText(text);
		setVisible(true);
		setActive(true);
	}
	public void hide()
	{
		setActive(false);
		setVisible(false);
	}
	@Override
	public void update() {
		if(progress<1.5)
			progress+=0.01;
		else
		{
			setActive(false);
			setVisible(false);
		}
	}

	@Override
	public void render() {
		if(progress<=1){
			
			label.drawRotated(Engine.getScreenWidth()/2, Engine.getScreenHeight()/2-Engine.scale(30), (float) Math.toRadians(MathUtils2.lerpEaseOutBack(0, 360, progress)));
		}
		else if(progress<2)
		{
			// Update hides the label at 1.5, so in practice this upright branch covers progress
			// from just above 1 to about 1.5.
			label.drawRotated(Engine.getScreenWidth()/2, Engine.getScreenHeight()/2-Engine.scale(30), 0.0f);
		}
	}

}
