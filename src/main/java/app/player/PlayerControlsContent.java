/*
 * Stores every argument of a StreamPlayer call and repeats that call when Compose invokes this
 * object, so the player can be recomposed with the same values. The caller's changed value is
 * ignored and replaced by a mask with only bit 0 set. The final argument is always 0.
 */
package app.player;

import app.sports.StreamLink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper that calls StreamPlayer again with captured arguments.
 */
public final class PlayerControlsContent implements Function2 {
    public final long accent;
    public final String titleText;
    public final String subtitleText;
    public final Function1 onPlayerReady;
    public final Function0 onBackPressed;
    public final Function0 onEnterPip;
    public final Function0 onToggleFullscreen;
    public final StreamLink stream;
    public final boolean isLive;
    public final boolean isFullscreen;
    public final boolean isInPip;

    /**
     * Parameters arrive in the same order StreamPlayer takes them, with callbacks ordered ready,
     * fullscreen, back and picture-in-picture. The trailing int is not stored.
     */
    public PlayerControlsContent(long accent, String titleText, String subtitleText, boolean isLive, StreamLink stream,
                                 boolean isFullscreen, boolean isInPip, Function1 onPlayerReady, Function0 onToggleFullscreen,
                                 Function0 onBackPressed, Function0 onEnterPip, int ignored) {
        this.accent = accent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.isLive = isLive;
        this.stream = stream;
        this.isFullscreen = isFullscreen;
        this.isInPip = isInPip;
        this.onPlayerReady = onPlayerReady;
        this.onToggleFullscreen = onToggleFullscreen;
        this.onBackPressed = onBackPressed;
        this.onEnterPip = onEnterPip;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // Built from 1 rather than from changed, so StreamPlayer gets the same fixed mask on every
        // replay no matter what the caller recorded.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match StreamPlayer's parameters exactly. Swapping two flags or two
        // callbacks still compiles but changes behaviour.
        PlayerHelpersKt.StreamPlayer(accent, titleText, subtitleText, isLive, stream, isFullscreen, isInPip, onPlayerReady, onToggleFullscreen, onBackPressed, onEnterPip, c, t, 0);
        return Unit.INSTANCE;
    }
}
