package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.HomeRow;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Four untyped slots whose real types depend on block. invoke casts them, so slots filled
 * for one branch throw ClassCastException in another.
 */
public final class DialogComposable implements Function2 {
    public final int block;
    public final Object slot1;
    public final String label;
    public final Object slot3;
    public final Object slot2;

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.matchDetails((HomeRow) this.slot1, (TeamInfo) this.slot2, (TeamInfo) this.slot3, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.DaySelector((List) this.slot1, this.label, (Function1) this.slot2, (Modifier) this.slot3, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                // Here label is passed first and slot1 second. This differs from the branches
                // that lead with slot1.
                FixtureScreenKt.dayContent(this.label, (String) this.slot1, (String) this.slot2, (Function1) this.slot3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flags).intValue();
                // SectionHeader gets the fixed bits 391 rather than 1, whatever the caller passed.
                EventCardsKt.SectionHeader(this.label, (String) this.slot1, (String) this.slot2, (Function0) this.slot3, composer4, RecomposeScopeImplKt.updateChangedFlags(391));
                return Unit.INSTANCE;
        }
    }

    /**
     * Only for branches 2 and default. slot1 and slot2 must be Strings, and slot3 must be a
     * Function1 for 2 or a Function0 otherwise.
     */
    public DialogComposable(String label, String slot1, String slot2, Function slot3, int mask, int block) {
        this.block = block;
        this.label = label;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
    }

    /**
     * Fixes branch 1 so the slots match the casts DaySelector needs.
     */
    public DialogComposable(List days, String label, Function1 onSelect, Modifier modifier, int mask) {
        this.block = 1;
        this.slot1 = days;
        this.label = label;
        this.slot2 = onSelect;
        this.slot3 = modifier;
    }

    /**
     * Fixes branch 0 for matchDetails: a HomeRow, two TeamInfo and a String in label.
     */
    public DialogComposable(HomeRow match, TeamInfo home, TeamInfo away, String label, int mask) {
        this.block = 0;
        this.slot1 = match;
        this.slot2 = home;
        this.slot3 = away;
        this.label = label;
    }
}
