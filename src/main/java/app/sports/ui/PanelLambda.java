package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final java.lang.Object target;
    public final boolean selected;
    public final long color;
    public final boolean option;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The tab goes to target, showHat to option and the final int to changedFlags. Variant 0 calls
     * DayTabItem.
     */
    public PanelLambda(SportsTab tab, boolean selected, boolean showHat, long color, Function0 onClick, int changedFlags) {
        this.variant = 0;
        this.target = tab;
        this.selected = selected;
        this.option = showHat;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Here target holds a String and changedFlags holds the first int. The invoke casts depend
     * on the variant set by each constructor.
     */
    public PanelLambda(int changedFlags, long tint, String label, Function0 onClick, boolean selected, boolean showIcon) {
        this.variant = 1;
        this.target = label;
        this.selected = selected;
        this.color = tint;
        this.option = showIcon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0: {
                // In both variants changedFlags has its low bit set before the call, e.g. 2 becomes 3.
                CalendarTabs.DayTabItem((SportsTab) target, selected, option, color, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                AdBlockerComposables.SelectableChip((String) target, selected, color, option, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
