package app.player;

import androidx.compose.runtime.State;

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
                Z.o_2 c = (Z.o_2) composer;
                int flags = (Integer) changed;
                int flags2 = PlayerActivity.defaultFlags;
                // Low bits of changed equal to 2 are passed as false to c.O. When c.O returns
                // false, nothing below is drawn.
                int bits = flags & 3;
                boolean isStreaming = bits != 2;
                int bits2 = flags & 1;
                if (c.O(bits2, isStreaming)) {
                    // The inner kind 1 instance gets the same fields, so both kinds see identical
                    // inputs.
                    Theme.ThemedContent(h0.j_2.d(-622032868, new PlayerScreenContent(activity, positionMs, title, uiState, config, 1), c), c, 6);
                } else {
                    c.R();
                }
                break;
            default:
                Z.o_2 comp = (Z.o_2) composer;
                int v1 = (Integer) changed;
                int mask1 = PlayerActivity.defaultFlags;
                int bits3 = v1 & 3;
                boolean shouldRender = bits3 != 2;
                int bit = v1 & 1;
                if (comp.O(bit, shouldRender)) {
                    PlayerActivity playerAct = activity;
                    State current = playerAct.pendingStream;
                    StreamLink streamPending = (StreamLink) current.getValue();
                    Z.Q_2 composerKey = Z.k.a;
                    StreamLink link = uiState;
                    SportEvent event = config;
                    long pos = positionMs;
                    String titleStr = title;
                    LiveStatus match = event.state;
                    // No pending stream yet, so the settings view is shown together with the
                    // activity's loading flag.
                    if (streamPending == null) {
                        comp.W(1802799167);
                        boolean isLive = match == LiveStatus.LIVE;
                        boolean live = isLive;
                        State loadingState = playerAct.loading;
                        boolean isLoading = (Boolean) loadingState.getValue();
                        boolean hasActivity = comp.i(playerAct);
                        Object actor = comp.L();
                        if (hasActivity || actor == composerKey) {
                            // PlayerActionCallback type 3 always finishes the activity, so this is
                            // the exit action of the settings view.
                            actor = new PlayerActionCallback(playerAct, 3);
                            comp.h0(actor);
                        }
                        Function0 actionCallback = (Function0) actor;
                        boolean actionChanged = comp.i(playerAct) | comp.g(link);
                        Object callback = comp.L();
                        // PairAction 5 captures both the activity and the link, so a change in
                        // either one creates a new callback.
                        if (actionChanged || callback == composerKey) {
                            callback = new PairAction(5, playerAct, link);
                            comp.h0(callback);
                        }
                        Function0 callbackFn = (Function0) callback;
                        PlayerUi.QualitySettings(pos, titleStr, link.name, live, isLoading, actionCallback, callbackFn, comp, 0);
                        comp.p(false);
                    } else {
                        comp.W(1795111942);
                        comp.p(false);
                        // Only LiveStatus.LIVE counts as live. Any other status, including null,
                        // gives false.
                        boolean isLive2 = match == LiveStatus.LIVE;
                        boolean live2 = isLive2;
                        State wideState = playerAct.systemBarsHidden;
                        boolean immersive = (Boolean) wideState.getValue();
                        boolean isPip2 = (Boolean) playerAct.inPictureInPicture.getValue();
                        boolean seekChanged = comp.i(playerAct);
                        Object seekHandler2 = comp.L();
                        if (seekChanged || seekHandler2 == composerKey) {
                            // MultiAction1 picks its behaviour from 23, which must match its case
                            // in that class.
                            seekHandler2 = new MultiAction1(playerAct, 23);
                            comp.h0(seekHandler2);
                        }
                        Function1 seekCallback = (Function1) seekHandler2;
                        boolean fullscreenChanged = comp.i(playerAct);
                        Object fullscreenHandler = comp.L();
                        if (fullscreenChanged || fullscreenHandler == composerKey) {
                            // Types 0, 1 and 2 map to the fullscreen toggle, back and
                            // picture-in-picture in PlayerActionCallback. Changing a type changes
                            // which button does what.
                            fullscreenHandler = new PlayerActionCallback(playerAct, 0);
                            comp.h0(fullscreenHandler);
                        }
                        Function0 fullscreenCallback = (Function0) fullscreenHandler;
                        boolean backChanged = comp.i(playerAct);
                        Object backHandler = comp.L();
                        if (backChanged || backHandler == composerKey) {
                            backHandler = new PlayerActionCallback(playerAct, 1);
                            comp.h0(backHandler);
                        }
                        Function0 backCallback = (Function0) backHandler;
                        boolean pipChanged = comp.i(playerAct);
                        Object pipHandler = comp.L();
                        if (pipChanged || pipHandler == composerKey) {
                            pipHandler = new PlayerActionCallback(playerAct, 2);
                            comp.h0(pipHandler);
                        }
                        Function0 pipCallback = (Function0) pipHandler;
                        // PlayerHost receives the pending stream as its stream. From uiState only
                        // the name is used.
                        PlayerUi.PlayerHost(pos, titleStr, link.name, live2, streamPending, immersive, isPip2, seekCallback, fullscreenCallback, backCallback, pipCallback, comp, 0);
                    }
                } else {
                    comp.R();
                }
                break;
        }
        return r;
    }
}
