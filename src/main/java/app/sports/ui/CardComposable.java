package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.HomeRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Untyped slots, cast by $r8$classId. Branches 0 and 1 need a HomeRow and two TeamInfo. Any other
 * value needs two Strings and a Function0.
 */
public final class CardComposable implements Function2 {
    public final int $r8$classId;
    public final Object exclude;
    public final Object options;
    public final Object player;
    public final long showRelative;

    /**
     * The caller must match slot types to i2. A mismatch fails only when invoke runs, not at
     * construction.
     */
    public CardComposable(Object obj, Object obj2, Object obj3, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.options = obj;
        this.exclude = obj2;
        this.player = obj3;
        // The long is passed unchanged to every branch.
        this.showRelative = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.showScoreSummary((HomeRow) this.options, (TeamInfo) this.exclude, (TeamInfo) this.player, this.showRelative, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.TeamProbabilityBar((HomeRow) this.options, (TeamInfo) this.exclude, (TeamInfo) this.player, this.showRelative, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AdBlockerComposables.StatusBanner((String) this.options, (String) this.exclude, (Function0) this.player, this.showRelative, composer3, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
