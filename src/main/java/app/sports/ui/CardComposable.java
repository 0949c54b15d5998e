package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.HomeRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Untyped slots, cast by block. Branches 0 and 1 need a HomeRow and two TeamInfo. Any other
 * value needs two Strings and a Function0.
 */
public final class CardComposable implements Function2 {
    public final int block;
    public final Object slot2;
    public final Object slot1;
    public final Object slot3;
    public final long color;

    /**
     * The caller must match slot types to block. A mismatch fails only when invoke runs, not at
     * construction.
     */
    public CardComposable(Object slot1, Object slot2, Object slot3, long color, int mask, int block) {
        this.block = block;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        // The long is passed unchanged to every branch.
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.showScoreSummary((HomeRow) this.slot1, (TeamInfo) this.slot2, (TeamInfo) this.slot3, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.TeamProbabilityBar((HomeRow) this.slot1, (TeamInfo) this.slot2, (TeamInfo) this.slot3, this.color, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.StatusBanner((String) this.slot1, (String) this.slot2, (Function0) this.slot3, this.color, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
