package app.game;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.renriren.engine.Engine;

public class GradientPanel extends TextStyle3 {
    public int startColor = 0xFFFFFFFF;
    public int endColor = 0xFF000000;

    public int width;
    public int height;
    
    public GradientPanel() {
    	// height is still 0 here, so this first gradient runs from -textSize to 0. drawText
    	// rebuilds it at the real position.
    	fillPaint.setShader(new LinearGradient(0, height - textSize, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
    }


	public int getStartColor() {
        return startColor;
    }
    
    public int getEndColor() {
        return endColor;
    }

	@Override
	public void drawText(int n, int n2) {
    	// The shader is rebuilt when the draw position changes. New colors are applied by the
    	// color setters. The gradient covers textSize pixels ending at n2, so textSize
    	// 20 at n2 100 spans 80 to 100.
    	if (n != width || n2 != height) {
    		width = n;
    		height = n2;
    		fillPaint.setShader(new LinearGradient(0, height - textSize, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
    	}
    	
    	if (text != null) {
    		// Fill is drawn before stroke so the outline sits on top.
    		Engine.drawText(text, n, n2, fillPaint);
    		Engine.drawText(text, n, n2, strokePaint);
    	}
    }


    public void setStartColor(final int startColor) {
        this.startColor = startColor;
        fillPaint.setShader(new LinearGradient(0, height - textSize, 0, height, this.startColor, endColor, Shader.TileMode.CLAMP));
    }
    
    public void setEndColor(final int endColor) {
        this.endColor = endColor;
        fillPaint.setShader(new LinearGradient(0, height - textSize, 0, height, startColor, this.endColor, Shader.TileMode.CLAMP));
    }
}
