package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.sports.ui.PromoBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* ============================== UI COMPOSABLES ============================== */

public final class PlayerOverlayContent implements Function2 {
    /**
     * Composable body with two shapes chosen by kind. Kind 0 draws TrackMenuItem with
     * payload as its title, and kind 1 draws the promo banner with payload as its modifier. Each
     * constructor fixes kind, so the cast of payload in invoke always matches.
     */
    public final int kind;
    public final boolean enabled;
    public final long accent;
    public final Function0 callback;
    public final Object payload;

    /**
     * The trailing int is not stored.
     */
    public PlayerOverlayContent(String label, boolean selected, long accent, Function0 onClick, int ignored) {
        this.kind = 0;
        this.payload = label;
        this.enabled = selected;
        this.accent = accent;
        this.callback = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerHelpersKt.TrackMenuItem((String) payload, enabled, accent, callback, c, t);
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) composer;
                ((Integer) changed).getClass();
                int t2 = RecomposeScopeImplKt.updateChangedFlags(433);
                PromoBannerKt.promoBanner(enabled, accent, callback, (Modifier) payload, c2, t2, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, so invoke takes the default branch and casts payload to Modifier.
     */
    public PlayerOverlayContent(boolean visible, long accent, Function0 onDone, Modifier modifier, int ignored) {
        this.kind = 1;
        this.enabled = visible;
        this.accent = accent;
        this.callback = onDone;
        this.payload = modifier;
    }
}
