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
    public final int $r8$classId;
    public final String radius;
    public final List style;
    public final String token;
    public final List typography;
    public final String zIndex;

    /**
     * The int i is not kept, so every branch passes the fixed bits 1.
     */
    public ListSectionComposable(String str, List list, String str2, List list2, String str3, int i, int i2) {
        this.$r8$classId = i2;
        this.radius = str;
        this.style = list;
        this.token = str2;
        this.typography = list2;
        this.zIndex = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects Scoreboard. 1 and any other value select LineScoreTable.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.Scoreboard(this.radius, this.style, this.token, this.typography, this.zIndex, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.LineScoreTable(this.radius, this.style, this.token, this.typography, this.zIndex, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.LineScoreTable(this.radius, this.style, this.token, this.typography, this.zIndex, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
