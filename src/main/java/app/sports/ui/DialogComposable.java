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
 * Four untyped slots whose real types depend on $r8$classId. invoke casts them, so slots filled
 * for one branch throw ClassCastException in another.
 */
public final class DialogComposable implements Function2 {
    public final int $r8$classId;
    public final Object prefix;
    public final String radius;
    public final Object suffix;
    public final Object title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AdBlockerComposables.matchDetails((HomeRow) this.prefix, (TeamInfo) this.title, (TeamInfo) this.suffix, this.radius, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.DaySelector((List) this.prefix, this.radius, (Function1) this.title, (Modifier) this.suffix, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here radius is passed first and prefix second. This differs from the branches
                // that lead with prefix.
                FixtureScreenKt.dayContent(this.radius, (String) this.prefix, (String) this.title, (Function1) this.suffix, composer3, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // SectionHeader gets the fixed bits 391 rather than 1, whatever the caller passed.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
                EventCardsKt.SectionHeader(this.radius, (String) this.prefix, (String) this.title, (Function0) this.suffix, composer4, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only for branches 2 and default. prefix and title must be Strings, and suffix must be a
     * Function1 for 2 or a Function0 otherwise.
     */
    public DialogComposable(String str, String str2, String str3, Function function, int i, int i2) {
        this.$r8$classId = i2;
        this.radius = str;
        this.prefix = str2;
        this.title = str3;
        this.suffix = function;
    }

    /**
     * Fixes branch 1 so the slots match the casts DaySelector needs.
     */
    public DialogComposable(List list, String str, Function1 function1, Modifier selectorModifier, int i) {
        this.$r8$classId = 1;
        this.prefix = list;
        this.radius = str;
        this.title = function1;
        this.suffix = selectorModifier;
    }

    /**
     * Fixes branch 0 for matchDetails: a HomeRow, two TeamInfo and a String in radius.
     */
    public DialogComposable(HomeRow homeRow, TeamInfo teamInfo, TeamInfo teamInfo2, String str, int i) {
        this.$r8$classId = 0;
        this.prefix = homeRow;
        this.title = teamInfo;
        this.suffix = teamInfo2;
        this.radius = str;
    }
}
