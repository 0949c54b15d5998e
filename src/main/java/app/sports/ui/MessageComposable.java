package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds text and a team list for TeamsSection (0) or showItems (any other value).
 */
public final class MessageComposable implements Function2 {
    public final int $r8$classId;
    public final List team;
    public final String text;

    /**
     * The int i is not kept, and the changed bits are always the fixed 1.
     */
    public MessageComposable(List list, int i, String str, int i2) {
        this.$r8$classId = i2;
        this.team = list;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                AdBlockerComposables.TeamsSection(this.text, this.team, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AdBlockerComposables.showItems(this.text, this.team, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
