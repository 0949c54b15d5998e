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
 * settings view while pendingStream is null and the player host once it holds a stream.
 */
public final class PlayerScreenContent implements Function2 {
    public final PlayerActivity activity;
    public final SportEvent config;
    public final String title;
    public final long positionMs;
    public final StreamLink uiState;
    public final int kind;

    public PlayerScreenContent(PlayerActivity activity, long position, String value, StreamLink state, SportEvent event, int type) {
        this.kind = type;
        this.activity = activity;
        this.positionMs = position;
        this.title = value;
        this.uiState = state;
        this.config = event;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit r = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer c = (Composer) composer;
                int flags = (Integer) changed;
                // Low bits of changed equal to 2 are passed as false to c.O. When c.O returns
                // false, nothing below is drawn.
                int bits = flags & 3;
                boolean isStreaming = bits != 2;
                int bits2 = flags & 1;
                if (isStreaming || !c.getSkipping()) {
                    // The inner kind 1 instance gets the same fields, so both kinds see identical
                    // inputs.
                    Theme.ThemedContent((Function2) ComposableLambdaKt.rememberComposableLambda(-622032868, true, new PlayerScreenContent(activity, positionMs, title, uiState, config, 1), c, 54), c, 6);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            default:
                Composer comp = (Composer) composer;
                int v1 = (Integer) changed;
                int bits3 = v1 & 3;
                boolean shouldRender = bits3 != 2;
                int bit = v1 & 1;
                if (shouldRender || !comp.getSkipping()) {
                    PlayerActivity playerAct = activity;
                    State current = playerAct.pendingStream;
                    StreamLink streamPending = (StreamLink) current.getValue();
                    Object composerKey = Composer.Companion.getEmpty();
                    StreamLink link = uiState;
                    SportEvent event = config;
                    long pos = positionMs;
                    String titleStr = title;
                    LiveStatus match = event.getState();
                    // No pending stream yet, so the settings view is shown together with the
                    // activity's loading flag.
                    if (streamPending == null) {
                        comp.startReplaceGroup(1802799167);
                        boolean isLive = match == LiveStatus.LIVE;
                        boolean live = isLive;
                        State loadingState = playerAct.loading;
                        boolean isLoading = (Boolean) loadingState.getValue();
                        boolean hasActivity = comp.changedInstance(playerAct);
                        Object actor = comp.rememberedValue();
                        if (hasActivity || actor == composerKey) {
                            // PlayerActionCallback type 3 always finishes the activity, so this is
                            // the exit action of the settings view.
                            actor = new PlayerActionCallback(playerAct, 3);
                            comp.updateRememberedValue(actor);
                        }
                        Function0 actionCallback = (Function0) actor;
                        boolean actionChanged = comp.changedInstance(playerAct) | comp.changed(link);
                        Object callback = comp.rememberedValue();
                        // PairAction 5 captures both the activity and the link, so a change in
                        // either one creates a new callback.
                        if (actionChanged || callback == composerKey) {
                            callback = new PairAction(5, playerAct, link);
                            comp.updateRememberedValue(callback);
                        }
                        Function0 callbackFn = (Function0) callback;
                        PlayerHelpersKt.StreamPlayerPlaceholder(pos, titleStr, link.getName(), live, isLoading, actionCallback, callbackFn, comp, 0);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(1795111942);
                        comp.endReplaceGroup();
                        // Only LiveStatus.LIVE counts as live. Any other status, including null,
                        // gives false.
                        boolean isLive2 = match == LiveStatus.LIVE;
                        boolean live2 = isLive2;
                        State wideState = playerAct.systemBarsHidden;
                        boolean immersive = (Boolean) wideState.getValue();
                        boolean isPip2 = (Boolean) playerAct.inPictureInPicture.getValue();
                        boolean seekChanged = comp.changedInstance(playerAct);
                        Object seekHandler2 = comp.rememberedValue();
                        if (seekChanged || seekHandler2 == composerKey) {
                            // MultiAction1 picks its behaviour from 23, which must match its case
                            // in that class.
                            seekHandler2 = new MultiAction1(playerAct, 23);
                            comp.updateRememberedValue(seekHandler2);
                        }
                        Function1 seekCallback = (Function1) seekHandler2;
                        boolean fullscreenChanged = comp.changedInstance(playerAct);
                        Object fullscreenHandler = comp.rememberedValue();
                        if (fullscreenChanged || fullscreenHandler == composerKey) {
                            // Types 0, 1 and 2 map to the fullscreen toggle, back and
                            // picture-in-picture in PlayerActionCallback. Changing a type changes
                            // which button does what.
                            fullscreenHandler = new PlayerActionCallback(playerAct, 0);
                            comp.updateRememberedValue(fullscreenHandler);
                        }
                        Function0 fullscreenCallback = (Function0) fullscreenHandler;
                        boolean backChanged = comp.changedInstance(playerAct);
                        Object backHandler = comp.rememberedValue();
                        if (backChanged || backHandler == composerKey) {
                            backHandler = new PlayerActionCallback(playerAct, 1);
                            comp.updateRememberedValue(backHandler);
                        }
                        Function0 backCallback = (Function0) backHandler;
                        boolean pipChanged = comp.changedInstance(playerAct);
                        Object pipHandler = comp.rememberedValue();
                        if (pipChanged || pipHandler == composerKey) {
                            pipHandler = new PlayerActionCallback(playerAct, 2);
                            comp.updateRememberedValue(pipHandler);
                        }
                        Function0 pipCallback = (Function0) pipHandler;
                        // PlayerHost receives the pending stream as its stream. From uiState only
                        // the name is used.
                        PlayerHelpersKt.StreamPlayer(pos, titleStr, link.getName(), live2, streamPending, immersive, isPip2, seekCallback, fullscreenCallback, backCallback, pipCallback, comp, 0, 0);
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                break;
        }
        return r;
    }
}
