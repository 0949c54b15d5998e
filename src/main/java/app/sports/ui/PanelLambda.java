package app.sports.ui;

public final class PanelLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int variant;
    public final java.lang.Object animatedProgress;
    public final boolean isSelected;
    public final long mask;
    public final boolean onSelectedChange;
    public final o9.a_2 onSelected;
    public final int name;

    /**
     * Parameters land in differently named fields: the Section goes to animatedProgress and the
     * final int goes to name. Variant 0 calls DayTabItem.
     */
    public PanelLambda(Section onSelectedChange, boolean animatedProgress, boolean onSelected, long mask, o9.a_2 onClick, int isSelected) {
        this.variant = 0;
        this.animatedProgress = onSelectedChange;
        this.isSelected = animatedProgress;
        this.onSelectedChange = onSelected;
        this.mask = mask;
        this.onSelected = onClick;
        this.name = isSelected;
    }

    /**
     * Here animatedProgress holds a String and name holds the first int. The invoke casts depend
     * on the variant set by each constructor.
     */
    public PanelLambda(int animatedProgress, long mask, String isSelectedFraction, o9.a_2 isSelected, boolean name, boolean onSelectedChange) {
        this.variant = 1;
        this.animatedProgress = isSelectedFraction;
        this.isSelected = name;
        this.mask = mask;
        this.onSelectedChange = onSelectedChange;
        this.onSelected = isSelected;
        this.name = animatedProgress;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (variant) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                // In both variants name has its low bit set before the call, e.g. 2 becomes 3.
                CalendarTabs.DayTabItem((Section) animatedProgress, isSelected, onSelectedChange, mask, onSelected, composer2, Z.b_2.s(name | 1));
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.SelectableChip(Z.b_2.s(name | 1), mask, composer2, (String) animatedProgress, onSelected, isSelected, onSelectedChange);
                return b9.z_2.a;
            }
        }
    }
}
