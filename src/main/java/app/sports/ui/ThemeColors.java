/*
 * Holds six theme colors as packed Compose color longs, built once in the static initializer when
 * the class loads.
 */
package app.sports.ui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    public static final long backgroundColor;
    public static final long borderColor;
    public static final long cardColor;
    public static final long mutedColor;
    public static final long successColor;
    public static final long warningColor;

    static {
        // Each literal is an ARGB long given to ColorKt.Color, and the packed result is stored in
        // the field.
        backgroundColor = ColorKt.Color(4280920319L);
        cardColor = ColorKt.Color(4287265791L);
        warningColor = ColorKt.Color(4294933053L);
        successColor = ColorKt.Color(4294926020L);
        mutedColor = ColorKt.Color(4290241340L);
        borderColor = ColorKt.Color(4281325962L);
    }
}
