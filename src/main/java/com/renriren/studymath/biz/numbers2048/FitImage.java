/*
 * A colored tile view showing a number: each value maps through the static colors table to a
 * background fill, and the text shrinks as the number gets longer. setValue and clear either apply
 * their change at once or post updateRunnable or hideRunnable on the view's queue. Both first
 * cancel any pending post, so only the latest call takes effect. Construction ends with clear(0),
 * so a new tile starts invisible with value 0.
 */
package com.renriren.studymath.biz.numbers2048;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

/**
 * FitImage - класс расширяет стандартный TextView и представляет из себя закрашенное поле с
 * текстом по центру. 	Цвет поля ассоциирован с присвоенным значением через SparseIntArray
 */
public class FitImage extends AppCompatTextView {
  
   /**
    * Base for the text size in raw pixels, which setNumberSize divides; set it with setSize before
    * setValue, because the text size is only recomputed when a value is shown.
    */
   public	int 	size; 	
	public 	int 	value; 
	
	/**
	 * Keyed by tile value; SparseIntArray.get returns 0 for a value with no entry, so an unlisted
	 * value gets a color int of 0.
	 */
	public static final SparseIntArray  colors = new SparseIntArray();
	static {			
		colors.put(0,      542669471);  // по умолчанию
		colors.put(2,        	-6759339);
		colors.put(4,        	-10699036);
		colors.put(8,              -14786);
		colors.put(16,             -2333355);
		colors.put(32,            -10892410);
		colors.put(64,            -1206966);
		colors.put(128,             -1611134);
		colors.put(256,          -12738165);
		colors.put(512,          -1606060);
		colors.put(1024,           -13338661);
		colors.put(2048, 			-744437);
		colors.put(4096, 			-6980723);
		colors.put(8192, 			-10510688);
		colors.put(16384, 			-2708776);
		colors.put(32768, 			-11965797);
		colors.put(65536, 			-6504708);
		colors.put(131072, 			-15505398);
		colors.put(262144, 			-2333355);
		colors.put(524288, 			-6759339);
		colors.put(1048576, 			-1206966);
		colors.put(2097152, 			-1611134);
		colors.put(4194304, 			-10892410);
		colors.put(8388608, 			-10699036);
	}
 //-------------------------------------------------------------------------------------------------------------------
  public FitImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		size 	= 48;
		init(context);
	}

	//------------------------------------------------------------------------
	public FitImage(Context context) {
		super(context);
		size 	= 48;
		init(context);
	}

	public final void init(Context context) {	
		setBackgroundResource(R.drawable.im2048);	
		// mutate gives this view its own drawable state, so the setColor calls below recolor only
		// this tile and not other views loaded from the same resource.
		getBackground().mutate();
		setGravity(Gravity.CENTER);
		setTextColor(ContextCompat.getColor(context, R.color.white_90));
		clear(0);
	}
	public int getValue() {
		return value;
	}

	public void setSize(int size) {
		this.size = size;
	}

	//-------------------------------------------------------------------------			
	public void setValue(int value, long delay) {	
		setVisibility(View.VISIBLE);					
		// value is stored at once even when the display is delayed, so getValue returns the new
		// number before it appears, and updateRunnable reads the field when it runs.
		this.value = value;
		
		// Cancelling both pending runnables keeps an older delayed update or hide from overwriting
		// the result of this call.
		removeCallbacks(updateRunnable);
		removeCallbacks(hideRunnable);
		if (delay == 0) {	
		  	((GradientDrawable)getBackground()).setColor(colors.get(this.value));
			if (value == 0) setText(""); else { setText(String.valueOf(this.value)); 
							                         setNumberSize(this.value);}			
		}  else  {			
			postDelayed(updateRunnable, delay);
		}
	}

	/**
	 * Runnable обновляет состояния объекта - поле заливается цветом, соответствующим установленному значению и
	 * полю присваивается текстовое значение.
	 * 
	 */
	public final Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {						
			setVisibility(View.VISIBLE);
  		((GradientDrawable)getBackground()).setColor(colors.get(value));			
			if (value == 0) { setText(""); } else {
				      setText(String.valueOf(value));			      
				      setNumberSize(value);			      			      
			     }
			}
	};
	
	/**
	 * Runnable - прячет значение, состояние объекта не меняется.
	 */
	public final Runnable hideRunnable = () -> hide();

	/**
	 * Example with size 48: 1024 gives 48/3 = 16 px, 16384 gives 48/4 = 12 px, and 2097152 gives
	 * 48/5 = 9 px by integer division.
	 */
	private void setNumberSize(int value){
		if (value <10000) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size/3);
		} else if (value<1000000){
					setTextSize(TypedValue.COMPLEX_UNIT_PX, size/4);
		} else setTextSize(TypedValue.COMPLEX_UNIT_PX, size/5);
	}
	private void hide() {
		setVisibility(View.INVISIBLE);
	}
	/**
	 * Отчищает поле FitImage  асинхро.
	 * @param delay - задержка в мс
	 */
	public void clear(long delay) {
		// value drops to 0 at once and only the hiding is delayed; the old text and color stay on
		// the view until it is shown again.
		value=0;
		removeCallbacks(updateRunnable);
		removeCallbacks(hideRunnable);
		if (delay == 0) {
			setVisibility(View.INVISIBLE);
		} else {
			postDelayed(hideRunnable, delay);
		}
	}

} // class FitImage
