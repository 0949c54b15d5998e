package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays EventHeader with the captured event, two callbacks and a flag.
 */
public final class ToggleComposable implements Function2 {
    public final Function0 option;
    public final Function0 slug;
    public final SportEvent token;
    public final boolean token$1;

    /**
     * The int argument is not kept, so the caller's bits never reach EventHeader.
     */
    public ToggleComposable(SportEvent sportEvent, Function0 function0, Function0 function02, boolean z, int i) {
        this.token = sportEvent;
        this.slug = function0;
        this.option = function02;
        this.token$1 = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed bits are always the fixed 1.
        EventCardsKt.EventHeader(this.token, this.slug, this.option, this.token$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
