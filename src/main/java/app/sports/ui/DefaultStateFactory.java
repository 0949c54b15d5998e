package app.sports.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the default background color.
 */
public final class DefaultStateFactory implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    /**
     * Reads ThemeColors.backgroundColor on each call and builds a new Color every time.
     */
    @Override
    public final java.lang.Object invoke() {
        long backgroundColor = ThemeColors.backgroundColor;
        return Theme.boxedColor(backgroundColor);
    }
}
