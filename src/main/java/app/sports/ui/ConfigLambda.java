/*
 * Captures the arguments of one of three calendar or logo composables and replays that call when
 * invoked with a Composer. Each constructor fixes block itself, so the types stored in target and
 * extra always match the casts its branch makes: a league String and a logo URL for 0, a SportsTab
 * and a Function1 for 1, and a SportsTab and a Brush for 2.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final int value;
    public final java.lang.Object target;
    public final java.lang.Object extra;
    public final long color;

    /**
     * The trailing block argument is ignored. This constructor always selects DayTabRow, with
     * tvGamesCount stored in value.
     */
    public ConfigLambda(SportsTab selected, int tvGamesCount, long accent, Function1 onSelect, int block) {
        this.block = 1;
        this.target = selected;
        this.value = tvGamesCount;
        this.color = accent;
        this.extra = onSelect;
    }

    /**
     * Selects DayTabBackground. mask is stored in value and gets bit 0 set at invoke time.
     */
    public ConfigLambda(SportsTab tab, Brush brush, long color, int mask) {
        this.block = 2;
        this.target = tab;
        this.extra = brush;
        this.color = color;
        this.value = mask;
    }

    /**
     * block is ignored here too and fixed at 0, so LeagueLogo receives size and logoUrl.
     */
    public ConfigLambda(String league, int size, String logoUrl, long tint, int block) {
        this.block = 0;
        this.target = league;
        this.value = size;
        this.extra = logoUrl;
        this.color = tint;
    }

    /**
     * The type held in extra and target depends on block, and the casts below rely on that pairing.
     * Only case 2 treats value as a mask (value 6 becomes 7). The other cases pass value as
     * data with updateChangedFlags(1).
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                AdBlockerComposables.LeagueLogo((String) target, value, (String) extra, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CalendarTabs.DayTabRow((SportsTab) target, value, color, (Function1) extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                CalendarTabs.DayTabBackground((SportsTab) target, (Brush) extra, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
