/*
 * Coroutine body that writes the selected AudioTrack's id into the player's track selection as its
 * preferred audio language. It copies the current TrackSelectionParameters through buildUpon, so
 * other settings stay in place, changes only the preferred audio languages, and sets the rebuilt
 * parameters back on the player. invoke makes a fresh copy bound to the continuation and runs it
 * at once, so the change applies within that call.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that applies the selected track's language code to the player's parameters as its
 * preferred audio language; the state holds an AudioTrack.
 */
public final class SubtitleLanguageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final MutableState audioState;

    public SubtitleLanguageEffect(ExoPlayer player, MutableState audioState, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.audioState = audioState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubtitleLanguageEffect(player, audioState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SubtitleLanguageEffect effect = (SubtitleLanguageEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ExoPlayer exo = player;
        // Starting from the player's current parameters keeps settings made elsewhere, such as the
        // maximum video size from VideoQualityEffect.
        TrackSelectionParameters params = exo.getTrackSelectionParameters();
        // Throws NullPointerException if the player returned null parameters.
        params.getClass();
        TrackSelectionParameters.Builder builder = params.buildUpon();
        // An empty code clears the language preference
        if (((AudioTrack) audioState.getValue()).getId().length() == 0) {
            builder.setPreferredAudioLanguages(new String[0]);
        } else {
            // The state is read a second time here, so it must still hold an AudioTrack. The id is
            // passed unchanged as a one-element array.
            builder.setPreferredAudioLanguages(new String[]{((AudioTrack) audioState.getValue()).getId()});
        }
        TrackSelectionParameters newParams = builder.build();
        exo.setTrackSelectionParameters(newParams);
        return Unit.INSTANCE;
    }
}
