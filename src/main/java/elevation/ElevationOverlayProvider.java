package elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import attributes.ThemeAttributes;

import com.google.android.material.R;
import com.google.android.material.color.s_2;
import com.google.android.material.internal.ViewUtils;

/**
 * Provides app interfaces to utilities that support interpolating theme colors with a translucent
 * overlay color to unique opacities determined by the elevation.
 */
public class ElevationOverlayProvider {

    /**
     * The overlay percent is log1p(elevation in dp) * OPACITY_MULTIPLIER + OPACITY_OFFSET, capped
     * at 100 in opacityForElevation.
     */
    public static final float OPACITY_MULTIPLIER = 4.5f;
    public static final float OPACITY_OFFSET = 2f;
    // Alpha used to blend the accent color into the elevation overlay
    public static final int ACCENT_ALPHA = Math.round(0.02f * 255.0f);

    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float displayDensity;
    public final boolean enabled;

    /**
     * Display density is kept so pixel elevations can be turned into dp before computing opacity.
     */
    public ElevationOverlayProvider(@NonNull Context context) {
        this(
                ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                s_2.b(context, R.attr.elevationOverlayColor, 0),
                s_2.b(context, R.attr.elevationOverlayAccentColor, 0),
                s_2.b(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled,
            @ColorInt int overlayColor,
            @ColorInt int accentColor,
            @ColorInt int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /** Calculates the increment of alpha to overlay the surface with <code>overlayColor</code>. */
    public int alphaForElevation(float elevation) {
        // For example, an opacity of 0.0924 gives round(23.56) = 24.
        return Math.round(opacityForElevation(elevation) * 255);
    }

    /**
     * Calculates what percent, as a decimal between 0 and 1, to overlay on the surface in order to
     * achieve the perceived elevation color.
     */
    public float opacityForElevation(float elevation) {
        // A zero or negative density or elevation yields no overlay. A zero density would
        // otherwise be a divisor below.
        if (!(displayDensity <= 0) && !(elevation <= 0)) {
            // Converts pixels to dp, so the same physical elevation gives the same opacity on
            // every screen.
            elevation /= displayDensity;
            float factor = (float) Math.log1p(elevation);
            // For example, 8px at density 2 is 4dp. ln(5) is about 1.609, times 4.5 plus 2 gives
            // 9.24, so the opacity is 0.0924.
            return Math.min((factor * OPACITY_MULTIPLIER + OPACITY_OFFSET) / 100f, 1f);
        } else {
            return 0f;
        }
    }

    @ColorInt
    public int blendOverlay(@ColorInt int color, float elevation) {
        float pigmentAlpha = opacityForElevation(elevation);
        // The input's alpha is set aside and restored at the end, so the steps between run on a
        // fully opaque color.
        int alpha = Color.alpha(color);
        int rgb = ColorUtils.setAlphaComponent(color, 255);
        int surfaceBlend = s_2.t(rgb, overlayColor, pigmentAlpha);
        // The accent is added only when some overlay applies and an accent color is set, since
        // Color.TRANSPARENT is 0.
        if (pigmentAlpha > 0 && accentColor != Color.TRANSPARENT) {
            // ACCENT_ALPHA is round(0.02 * 255) = 5, about 2% opacity.
            int accentBlend = ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA);
            surfaceBlend = s_2.s(surfaceBlend, accentBlend);
        }
        return ColorUtils.setAlphaComponent(surfaceBlend, alpha);
    }

    @ColorInt
    public int blendOverlayAtView(@ColorInt int color, float elevation, @NonNull View view) {
        // The view's own elevation is added to the given one before blending.
        return blendOverlay(color, elevation + viewElevation(view));
    }

    /**
     * If enabled and the given color is the surface color, calculate the converted color. Else return
     * the input color.
     */
    @ColorInt
    public int overlayIfEnabled(@ColorInt int backgroundColor, float elevation) {
        // Only colors matching the surface color are changed. Every other color is returned
        // untouched, even when enabled.
        return (enabled && isSurfaceColor(backgroundColor))
                ? blendOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * If enabled and the given color is the surface color, calculate the converted color for the
     * given view's elevation. Else return the input color.
     */
    @ColorInt
    public int overlayIfEnabledAtView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return overlayIfEnabled(backgroundColor, elevation + viewElevation(view));
    }

    /**
     * If enabled then compute the overlay color with translucency on the theme's surface color.
     */
    @ColorInt
    public int overlaySurface(float elevation) {
        return overlayIfEnabled(surfaceColor, elevation);
    }

    /**
     * If enabled then compute the overlay color with translucency on the theme's surface color for
     * the given view.
     */
    @ColorInt
    public int overlaySurfaceAtView(float elevation, @NonNull View view) {
        return overlaySurface(elevation + viewElevation(view));
    }

    /** Returns the elevation value of the view. */
    public float viewElevation(@NonNull View view) {
        return ViewUtils.p(view);
    }

    @ColorInt
    public int getOverlayColor() {
        return overlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean isSurfaceColor(@ColorInt int color) {
        // The input's alpha is forced to 255 before comparing, so translucent variants of the
        // surface match. surfaceColor is compared exactly as stored.
        int flat = ColorUtils.setAlphaComponent(color, 255);
        return flat == surfaceColor;
    }
}
