/*
 * Builds a static table indexed by SportsTab ordinal that maps SCORES, TV, TABLE and STATS to the
 * case numbers 1 to 4.
 */
package app.sports.ui;

/**
 * Ordinal lookup table for switches over {@link Section}.
 */
public abstract class SectionSwitchMap {
    public static final int[] $SwitchMap$app$sports$ui$Section;

    static {
        // Any SportsTab constant not listed keeps 0 and matches no case.
        int[] ordinals = new int[SportsTab.values().length];
        try {
            ordinals[SportsTab.SCORES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SportsTab.TV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SportsTab.TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SportsTab.STATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sports$ui$Section = ordinals;
    }
}
