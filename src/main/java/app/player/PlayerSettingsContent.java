/*
 * Captures the arguments of a StreamPlayerPlaceholder call and repeats it when Compose invokes
 * this object with a composer, so the placeholder can be recomposed with the same values. The
 * incoming changed value is only type-checked and is replaced by a mask with just bit 0 set.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper for StreamPlayerPlaceholder.
 */
public final class PlayerSettingsContent implements Function2 {
    public final long accent;
    public final String titleText;
    public final String subtitleText;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final boolean isLive;
    public final boolean failed;

    /**
     * Takes onBack before onRetry, the order the placeholder expects. The trailing int is dropped.
     */
    public PlayerSettingsContent(long accent, String titleText, String subtitleText, boolean isLive, boolean failed,
                                 Function0 onBack, Function0 onRetry, int ignored) {
        this.accent = accent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.isLive = isLive;
        this.failed = failed;
        this.onBack = onBack;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match StreamPlayerPlaceholder's parameters exactly.
        PlayerHelpersKt.StreamPlayerPlaceholder(accent, titleText, subtitleText, isLive, failed, onBack, onRetry, c, t);
        return Unit.INSTANCE;
    }
}
