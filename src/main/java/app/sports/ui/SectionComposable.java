package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.Matched;
import app.sports.SportEvent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one stream-section call. $r8$classId picks StreamList (0 and any value
 * above 1) or StreamPicker (1) when Compose invokes it with a composer and changed bits.
 */
public final class SectionComposable implements Function2 {
    public final int $r8$classId;
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final boolean enabled;
    public final int flags;
    public final List items;
    public final Function1 onSelect;
    public final Matched season;
    public final SportEvent slug;
    public final String title;

    /**
     * Always selects branch 0. Argument order differs from the other constructor: flags comes
     * first here and slug comes near the end.
     */
    public SectionComposable(int i, String str, List list, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Matched matched, SportEvent sportEvent, boolean z) {
        this.$r8$classId = 0;
        this.slug = sportEvent;
        this.season = matched;
        this.items = list;
        this.enabled = z;
        this.title = str;
        this.flags = i;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips only when the changed bits masked with 3 equal 2 and the composer allows
                // skipping. A skip must end the group, or composition loses its balance.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Passes 0 changed bits, so StreamList compares its own arguments.
                    EventCardsKt.StreamList(slug, season, items, enabled, title, flags, action1, action2, action3, onSelect, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's bits are only cast, never used; a fixed 1 is adjusted instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCardsKt.StreamPicker(slug, season, items, enabled, title, flags, action1, action2, action3, onSelect, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCardsKt.StreamList(slug, season, items, enabled, title, flags, action1, action2, action3, onSelect, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last argument chooses the branch, so callers must pass 0, 1 or another value on purpose.
     */
    public SectionComposable(SportEvent sportEvent, Matched matched, List list, boolean z, String str, int i, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i2, int i3) {
        this.$r8$classId = i3;
        this.slug = sportEvent;
        this.season = matched;
        this.items = list;
        this.enabled = z;
        this.title = str;
        this.flags = i;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.onSelect = function1;
    }
}
