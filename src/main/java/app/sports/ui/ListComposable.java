package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.HomeRow;
import app.sports.LeagueExtras;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds player and match section arguments. $r8$classId chooses showPlayerSection (0 and any value
 * above 1) or showMatchScreen (1).
 */
public final class ListComposable implements Function2 {
    public final int $r8$classId;
    public final Function0 token;
    public final HomeRow candidate;
    public final Function0 option;
    public final LeagueExtras score;
    public final Function0 token$1;

    /**
     * Always selects branch 0, the only branch that checks whether it may skip.
     */
    public ListComposable(HomeRow homeRow, LeagueExtras leagueExtras, Function0 function0, Function0 function02, Function0 function03) {
        this.$r8$classId = 0;
        this.candidate = homeRow;
        this.score = leagueExtras;
        this.token = function0;
        this.option = function02;
        this.token$1 = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips only when the changed bits masked with 3 equal 2 and the composer allows
                // it. Otherwise the body runs; a skip must end the group.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AdBlockerComposablesKt.showPlayerSection(this.candidate, this.score, this.token, this.option, this.token$1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // showMatchScreen gets the fixed bits 385, whatever the caller passed.
                AdBlockerComposablesKt.showMatchScreen(this.candidate, this.score, this.token, this.option, this.token$1, composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AdBlockerComposablesKt.showPlayerSection(this.candidate, this.score, this.token, this.option, this.token$1, composer3, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    public ListComposable(HomeRow homeRow, LeagueExtras leagueExtras, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        // Any value other than 0 or 1 falls through to the default branch, which replays
        // showPlayerSection with adjusted bits.
        this.$r8$classId = i2;
        this.candidate = homeRow;
        this.score = leagueExtras;
        this.token = function0;
        this.option = function02;
        this.token$1 = function03;
    }
}
