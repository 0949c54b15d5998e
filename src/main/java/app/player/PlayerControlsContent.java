package app.player;

import app.sports.StreamLink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper that calls StreamPlayer again with captured arguments. Constructor names
 * differ from the fields: seekable is stored as live, backAction as onBack, and playPause as
 * onPlayPause.
 */
public final class PlayerControlsContent implements Function2 {
    public final long positionMs;
    public final String url;
    public final String title;
    public final Function1 onSeek;
    public final Function0 onPlayPause;
    public final Function0 onSettings;
    public final Function0 onBack;
    public final StreamLink uiState;
    public final boolean live;
    public final boolean muted;
    public final boolean fullscreen;

    public PlayerControlsContent(long millis, String streamUrl, String titleStr, boolean seekable, StreamLink state,
                                 boolean muteState, boolean fullscreenState, Function1 seek, Function0 backAction,
                                 Function0 playPause, Function0 settingsAction, int ignored) {
        this.positionMs = millis;
        this.url = streamUrl;
        this.title = titleStr;
        this.live = seekable;
        this.uiState = state;
        this.muted = muteState;
        this.fullscreen = fullscreenState;
        this.onSeek = seek;
        this.onBack = backAction;
        this.onPlayPause = playPause;
        this.onSettings = settingsAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match StreamPlayer's parameters exactly. Swapping two flags or two
        // callbacks still compiles but changes behaviour.
        PlayerHelpersKt.StreamPlayer(positionMs, url, title, live, uiState, muted, fullscreen, onSeek, onBack, onPlayPause, onSettings, c, t, 0);
        return Unit.INSTANCE;
    }
}
