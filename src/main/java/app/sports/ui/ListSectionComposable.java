/*
 * Stores two named score lists and a league key, and replays a table when invoke receives a
 * Composer. Block 0 calls Scoreboard, and every other value calls LineScoreTable with the same
 * five arguments. Each call returns Unit and uses the fixed changed word updateChangedFlags(1).
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionComposable implements Function2 {
    public final int block;
    public final String firstName;
    /**
     * firstScores goes with firstName and secondScores with secondName. The lists are passed by
     * reference with no checks, so null or empty lists reach the callee as given.
     */
    public final List firstScores;
    public final String secondName;
    public final List secondScores;
    public final String leagueKey;

    /**
     * The int mask is not kept, so every branch passes the fixed bits 1.
     */
    public ListSectionComposable(String firstName, List firstScores, String secondName, List secondScores, String leagueKey, int mask, int block) {
        this.block = block;
        this.firstName = firstName;
        this.firstScores = firstScores;
        this.secondName = secondName;
        this.secondScores = secondScores;
        this.leagueKey = leagueKey;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // Block 1 and any value above 1 or below 0 make the same LineScoreTable call, so only 0
        // changes what is drawn.
        switch (this.block) {
            case 0:
                // A composerArg that is not a Composer, or flags that are not an Integer, throws
                // ClassCastException before any table is drawn.
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.Scoreboard(this.firstName, this.firstScores, this.secondName, this.secondScores, this.leagueKey, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.LineScoreTable(this.firstName, this.firstScores, this.secondName, this.secondScores, this.leagueKey, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.LineScoreTable(this.firstName, this.firstScores, this.secondName, this.secondScores, this.leagueKey, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
