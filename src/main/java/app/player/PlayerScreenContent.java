/*
 * Builds the player activity's screen. Kind 0 wraps a remembered kind 1 instance in
 * Theme.ThemedContent. Kind 1 reads the activity's pendingStream, loading, systemBarsHidden and
 * inPictureInPicture states and passes them, along with the captured title, accent and event
 * status, to either StreamPlayerPlaceholder or StreamPlayer. Each callback is created once and
 * kept in the composer's remembered slots. It is rebuilt only when the activity instance changes,
 * or, for retry, when the stream changes. Because those states are read during composition, a
 * change to any of them recomposes this body.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.MultiAction1;
import app.core.PairAction;

import app.sports.LiveStatus;
import app.sports.SportEvent;
import app.sports.StreamLink;

import app.sports.ui.Theme;

import com.dravorio.escape.labg.save.player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Top-level player screen. Kind 0 wraps a kind 1 instance in the app theme. Kind 1 shows the
 * stream placeholder while pendingStream is null and the stream player once it holds a stream.
 */
public final class PlayerScreenContent implements Function2 {
    public final PlayerActivity activity;
    public final SportEvent event;
    public final String title;
    public final long accent;
    public final StreamLink stream;
    /**
     * 0 selects the theme wrapper, and any other value selects the screen body.
     */
    public final int kind;

    public PlayerScreenContent(PlayerActivity activity, long accent, String title, StreamLink stream, SportEvent event, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.accent = accent;
        this.title = title;
        this.stream = stream;
        this.event = event;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit r = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer c = (Composer) composer;
                int flags = (Integer) changed;
                // Low bits of changed equal to 2 mean unchanged parameters. When the composer is also
                // skipping, nothing below is drawn.
                int bits = flags & 3;
                boolean parametersChanged = bits != 2;
                if (parametersChanged || !c.getSkipping()) {
                    // The inner instance copies every captured field and sets kind 1, so the theme
                    // runs the default branch. The key is a fixed number, so the same remembered
                    // slot is used on each composition.
                    Theme.ThemedContent((Function2) ComposableLambdaKt.rememberComposableLambda(-622032868, true, new PlayerScreenContent(activity, accent, title, stream, event, 1), c, 54), c, 6);
                } else {
                    // Skipping keeps this group's previous output as it is.
                    c.skipToGroupEnd();
                }
                break;
            default:
                Composer comp = (Composer) composer;
                int v1 = (Integer) changed;
                int bits3 = v1 & 3;
                boolean shouldRender = bits3 != 2;
                // Same rule as kind 0: draw unless changed marks the parameters unchanged and the
                // composer is skipping.
                if (shouldRender || !comp.getSkipping()) {
                    PlayerActivity playerAct = activity;
                    State pendingState = playerAct.pendingStream;
                    StreamLink streamPending = (StreamLink) pendingState.getValue();
                    // The sentinel rememberedValue returns for a slot that has not been written
                    // yet. It is compared by identity below to detect the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    // Both branches use only whether this status equals LIVE.
                    LiveStatus status = event.getState();
                    // No pending stream yet, so the stream placeholder is shown together with the
                    // activity's loading flag.
                    if (streamPending == null) {
                        // Replace groups with distinct keys keep the remembered slots of the two
                        // branches apart, so switching from placeholder to player does not read
                        // the other branch's handlers.
                        comp.startReplaceGroup(1802799167);
                        boolean isLive = status == LiveStatus.LIVE;
                        State loadingState = playerAct.loading;
                        // This value is passed in the placeholder's failed position.
                        boolean failed = (Boolean) loadingState.getValue();
                        // Remembered slots are read in call order, so the sequence of
                        // rememberedValue calls must stay the same on every composition.
                        boolean exitChanged = comp.changedInstance(playerAct);
                        Object exitHandler = comp.rememberedValue();
                        if (exitChanged || exitHandler == empty) {
                            // PlayerActionCallback type 3 always finishes the activity, so this is
                            // the exit action of the stream placeholder.
                            exitHandler = new PlayerActionCallback(playerAct, 3);
                            comp.updateRememberedValue(exitHandler);
                        }
                        Function0 exitCallback = (Function0) exitHandler;
                        // Uses | rather than ||, so both checks always run and both record their
                        // current values in the slot table.
                        boolean retryChanged = comp.changedInstance(playerAct) | comp.changed(stream);
                        Object retryHandler = comp.rememberedValue();
                        // PairAction 5 captures both the activity and the stream, so a change in
                        // either one creates a new callback.
                        if (retryChanged || retryHandler == empty) {
                            retryHandler = new PairAction(5, playerAct, stream);
                            comp.updateRememberedValue(retryHandler);
                        }
                        Function0 retryCallback = (Function0) retryHandler;
                        // The stream's name becomes the subtitle, and pendingStream is not passed
                        // because it is null in this branch.
                        PlayerHelpersKt.StreamPlayerPlaceholder(accent, title, stream.getName(), isLive, failed, exitCallback, retryCallback, comp, 0);
                        comp.endReplaceGroup();
                    } else {
                        // This group is closed at once, so the player and its handlers below are
                        // composed outside any replace group.
                        comp.startReplaceGroup(1795111942);
                        comp.endReplaceGroup();
                        boolean isLive = status == LiveStatus.LIVE;
                        // The same state feeds StreamPlayer's fullscreen flag and is toggled by
                        // the type 0 callback built below, so the two agree.
                        State wideState = playerAct.systemBarsHidden;
                        boolean immersive = (Boolean) wideState.getValue();
                        boolean inPip = (Boolean) playerAct.inPictureInPicture.getValue();
                        boolean readyChanged = comp.changedInstance(playerAct);
                        Object readyHandler = comp.rememberedValue();
                        if (readyChanged || readyHandler == empty) {
                            // Passed in StreamPlayer's onPlayerReady position, so it is handed the
                            // player.
                            readyHandler = new MultiAction1(playerAct, 23);
                            comp.updateRememberedValue(readyHandler);
                        }
                        Function1 readyCallback = (Function1) readyHandler;
                        boolean fullscreenChanged = comp.changedInstance(playerAct);
                        Object fullscreenHandler = comp.rememberedValue();
                        if (fullscreenChanged || fullscreenHandler == empty) {
                            // Types 0, 1 and 2 are the fullscreen toggle, back and
                            // picture-in-picture actions, in the same order as StreamPlayer's
                            // callback parameters.
                            fullscreenHandler = new PlayerActionCallback(playerAct, 0);
                            comp.updateRememberedValue(fullscreenHandler);
                        }
                        Function0 fullscreenCallback = (Function0) fullscreenHandler;
                        boolean backChanged = comp.changedInstance(playerAct);
                        Object backHandler = comp.rememberedValue();
                        if (backChanged || backHandler == empty) {
                            backHandler = new PlayerActionCallback(playerAct, 1);
                            comp.updateRememberedValue(backHandler);
                        }
                        Function0 backCallback = (Function0) backHandler;
                        boolean pipChanged = comp.changedInstance(playerAct);
                        Object pipHandler = comp.rememberedValue();
                        if (pipChanged || pipHandler == empty) {
                            pipHandler = new PlayerActionCallback(playerAct, 2);
                            comp.updateRememberedValue(pipHandler);
                        }
                        Function0 pipCallback = (Function0) pipHandler;
                        // StreamPlayer receives the pending stream as its stream. From stream only
                        // the name is used.
                        PlayerHelpersKt.StreamPlayer(accent, title, stream.getName(), isLive, streamPending, immersive, inPip, readyCallback, fullscreenCallback, backCallback, pipCallback, comp, 0, 0);
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                break;
        }
        return r;
    }
}
