/*
 * A bitmap shader whose matrix is rebuilt to spin around a label. The one-argument constructor
 * uses bitmap 0 and the other uses the given id, both with CLAMP edges. Each rotate call adds one
 * degree to angle and places the shader on the host's fill paint.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;

import com.renriren.engine.Engine;

import app.game.TextLabel;

public class RotatingShader
{
	public TextLabel host;
	 public Bitmap bitmap;
	 public BitmapShader shader;
	    public Matrix matrix;
	 public int angle;   
	   
	    public RotatingShader(TextLabel host)
	    {
	    this.host=host;
	    	matrix=new Matrix();
	    	bitmap=Engine.getBitmap(0);
	    	shader=new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	    	
	    }
	    public RotatingShader(TextLabel host,int id)
	    {
	    this.host=host;
	    	matrix=new Matrix();
	    	bitmap=Engine.getBitmap(id);
	    	shader=new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	    	
	    }
	    
	   
	    /**
	     * Advances the rotation by one degree and sets the rotated bitmap
	     * shader on the label's paint.
	     */
	    public void rotate() {
	        angle++;

	        // Reset matrix
	        matrix.reset();

	        // Apply scale
	        matrix.postScale(2, 2);

	        // Rotate
	        matrix.preTranslate(-bitmap.getWidth()/2, -bitmap.getHeight()/2);
	        // Because preTranslate comes before the earlier postScale, a point is first moved so
	        // the bitmap centre is at the origin. It is then doubled, rotated about that centre by
	        // angle degrees, and moved last.
	        matrix.postRotate(angle);
	        // The centre lands on the screen's horizontal centre and the host's vertical middle,
	        // read fresh on each call.
	        matrix.postTranslate(Engine.screenCenterX, host.getY()+host.getHeightValue()/2);

	        shader.setLocalMatrix(matrix);

	        //set shader to paint
	        host.getRenderer().getFillPaint().setShader(shader);
	    }
}
