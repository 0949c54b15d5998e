package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final java.lang.Object animatedProgress;
    public final boolean isSelected;
    public final long mask;
    public final boolean onSelectedChange;
    public final Function0 onSelected;
    public final int name;

    /**
     * Parameters land in differently named fields: the Section goes to animatedProgress and the
     * final int goes to name. Variant 0 calls DayTabItem.
     */
    public PanelLambda(SportsTab onSelectedChange, boolean animatedProgress, boolean onSelected, long mask, Function0 onClick, int isSelected) {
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
    public PanelLambda(int animatedProgress, long mask, String isSelectedFraction, Function0 isSelected, boolean name, boolean onSelectedChange) {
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
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0: {
                Composer composer2 = currentComposer;
                // In both variants name has its low bit set before the call, e.g. 2 becomes 3.
                CalendarTabs.DayTabItem((SportsTab) animatedProgress, isSelected, onSelectedChange, mask, onSelected, composer2, RecomposeScopeImplKt.updateChangedFlags(name | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.SelectableChip((String) animatedProgress, isSelected, mask, onSelectedChange, onSelected, composer2, RecomposeScopeImplKt.updateChangedFlags(name | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
