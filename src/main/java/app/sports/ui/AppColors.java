package app.sports.ui;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Shared color constants, built once when the class loads. ColorKt.Color turns each long into a
 * Compose color value.
 */
public abstract class AppColors {
    public static final long accentColor;
    public static final long dividerColor;
    public static final long errorColor;
    public static final long highlightColor;
    public static final long onPrimaryColor;
    public static final long onSurfaceColor;
    public static final long outlineColor;
    public static final long primaryColor;
    public static final long surfaceColor;
    public static final long tertiaryColor;

    static {
        // Every field is final, so each color is assigned exactly once here and never changes.
        primaryColor = ColorKt.Color(4278848787L);
        surfaceColor = ColorKt.Color(4279375650L);
        errorColor = ColorKt.Color(4279902512L);
        outlineColor = ColorKt.Color(4280429372L);
        accentColor = ColorKt.Color(4280824387L);
        tertiaryColor = ColorKt.Color(4293521142L);
        onPrimaryColor = ColorKt.Color(4286351256L);
        onSurfaceColor = ColorKt.Color(4284114036L);
        highlightColor = ColorKt.Color(4294916923L);
        dividerColor = ColorKt.Color(4285522826L);
    }

    /**
     * Only three colors have getters; the rest are read through the public fields.
     */
    public static long getOnPrimaryColor() {
        return onPrimaryColor;
    }

    public static long getHighlightColor() {
        return highlightColor;
    }

    public static long getTertiaryColor() {
        return tertiaryColor;
    }
}
