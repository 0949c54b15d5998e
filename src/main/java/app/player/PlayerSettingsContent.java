package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper for StreamPlayerPlaceholder. Parameter names differ from the fields: open is stored
 * as url, close as title, toggle as live, and action as muted.
 */
public final class PlayerSettingsContent implements Function2 {
    public final long positionMs;
    public final String url;
    public final String title;
    public final Function0 onSettings;
    public final Function0 onBack;
    public final boolean live;
    public final boolean muted;

    public PlayerSettingsContent(long position, String open, String close, boolean toggle, boolean action,
                                 Function0 backAction, Function0 settingsAction, int ignored) {
        this.positionMs = position;
        this.url = open;
        this.title = close;
        this.live = toggle;
        this.muted = action;
        this.onBack = backAction;
        this.onSettings = settingsAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match StreamPlayerPlaceholder's parameters exactly.
        PlayerHelpersKt.StreamPlayerPlaceholder(positionMs, url, title, live, muted, onBack, onSettings, c, t);
        return Unit.INSTANCE;
    }
}
