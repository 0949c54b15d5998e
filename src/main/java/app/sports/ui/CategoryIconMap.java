/*
 * Builds a static table indexed by Category ordinal that maps FOOTBALL through NONE onto the case
 * numbers 1 to 5, for switches over Category.
 */
package app.sports.ui;

/**
 * Ordinal lookup table for switches over {@link Category}.
 */
public abstract class CategoryIconMap {
    public static final int[] $SwitchMap$app$sports$ui$Category;

    static {
        // Sized by Category.values(). A constant missing at run time is skipped by its catch and
        // leaves its slot at 0.
        int[] ordinals = new int[Category.values().length];
        try {
            ordinals[Category.FOOTBALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Category.COURT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Category.DIAMOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Category.ICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Category.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sports$ui$Category = ordinals;
    }
}
