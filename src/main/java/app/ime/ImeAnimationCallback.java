/*
 * Makes a view follow the on-screen keyboard's animation instead of jumping to its new position.
 * onPrepare records the view's screen Y before the layout changes, and onStart measures it after
 * the change and shifts the view back by the difference. onProgress then shrinks that offset to
 * zero as the keyboard animation advances, and onEnd clears it.
 */
package app.ime;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Iterator;
import java.util.List;

import animation.InterpolationUtils;

public class ImeAnimationCallback extends WindowInsetsAnimationCompat.Callback {
   public final View view;
   public int startY;
   public int travelDistance;
   public final int[] screenLocation = new int[2];

   public ImeAnimationCallback(View view) {
      // Dispatch mode 0 is DISPATCH_MODE_STOP, so these callbacks are not passed on to the view's
      // children.
      super(0);
      this.view = view;
   }

   @Override
   @NonNull
   public WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull WindowInsetsAnimationCompat.BoundsCompat Bounds) {
      this.view.getLocationOnScreen(this.screenLocation);
      int endY = this.screenLocation[1];
      // For example, a startY of 1500 and an endY of 900 give 600, so translating by 600 draws the
      // view where it was before the layout moved it up.
      this.travelDistance = this.startY - endY;
      this.view.setTranslationY((float)this.travelDistance);
      return Bounds;
   }

   @Override
   @NonNull
   public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
      Iterator<WindowInsetsAnimationCompat> iterator = runningAnimations.iterator();

      while(iterator.hasNext()) {
         WindowInsetsAnimationCompat interpolatedAnimation = iterator.next();
         // Only the first running animation that includes the IME type drives the offset; any
         // others are ignored.
         if ((interpolatedAnimation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            float interpolated = InterpolationUtils.lerp(this.travelDistance, 0, interpolatedAnimation.getInterpolatedFraction());
            this.view.setTranslationY(interpolated);
            break;
         }
      }

      return insets;
   }

   @Override
   public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
      this.view.setTranslationY(0.0F);
   }

   @Override
   public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
      this.view.getLocationOnScreen(this.screenLocation);
      this.startY = this.screenLocation[1];
   }
}
