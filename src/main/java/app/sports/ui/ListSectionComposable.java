package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds five arguments shared by Scoreboard and LineScoreTable, which take them in the same order.
 */
public final class ListSectionComposable implements Function2 {
    public final int block;
    public final String redName;
    public final List reds;
    public final String blueName;
    public final List blues;
    public final String leagueKey;

    /**
     * The int mask is not kept, so every branch passes the fixed bits 1.
     */
    public ListSectionComposable(String redName, List reds, String blueName, List blues, String leagueKey, int mask, int block) {
        this.block = block;
        this.redName = redName;
        this.reds = reds;
        this.blueName = blueName;
        this.blues = blues;
        this.leagueKey = leagueKey;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // 0 selects Scoreboard. 1 and any other value select LineScoreTable.
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.Scoreboard(this.redName, this.reds, this.blueName, this.blues, this.leagueKey, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.LineScoreTable(this.redName, this.reds, this.blueName, this.blues, this.leagueKey, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.LineScoreTable(this.redName, this.reds, this.blueName, this.blues, this.leagueKey, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
