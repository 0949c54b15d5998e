/*
 * Builds a static table indexed by IconType ordinal that gives seven listed constants the case
 * numbers 1 to 7 in listed order, for switches to branch on.
 */
package app.sports.ui;

/**
 * Ordinal lookup table for switches over {@link ToolbarIcon}.
 */
public abstract class ActionIconMap {
    public static final int[] $SwitchMap$app$sports$ui$ToolbarIcon;

    static {
        // Sized by IconType.values(), so any unlisted constant keeps 0 and matches no case.
        int[] ordinals = new int[IconType.values().length];
        try {
            // A constant missing at run time leaves only its own slot at 0.
            ordinals[IconType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.STAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.STAR_FILLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.REFRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.CLOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconType.BACK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sports$ui$ToolbarIcon = ordinals;
    }
}
