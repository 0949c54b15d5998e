/*
 * Stores an event, two callbacks and a refreshing flag, and replays EventHeader with them when
 * invoke receives a Composer, returning Unit.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final SportEvent event;
    public final boolean refreshing;

    public ToggleComposable(SportEvent event, Function0 onBack, Function0 onRefresh, boolean refreshing, int mask) {
        this.event = event;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.refreshing = refreshing;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // The changed word is always updateChangedFlags(1), since the constructor does not store
        // its mask.
        EventCardsKt.EventHeader(this.event, this.onBack, this.onRefresh, this.refreshing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
