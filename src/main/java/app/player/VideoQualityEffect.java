/*
 * Coroutine body that limits video track selection to the height of the selected QualityOption. It
 * copies the player's current TrackSelectionParameters, sets a maximum video size of unlimited
 * width by the chosen height, and writes the result back. Other preferences, such as the audio
 * language set by SubtitleLanguageEffect, are left in place. invoke runs a fresh copy at once, so
 * the limit applies within that call.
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

public final class VideoQualityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final MutableState qualityState;

    public VideoQualityEffect(ExoPlayer player, MutableState qualityState, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.qualityState = qualityState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoQualityEffect(player, qualityState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VideoQualityEffect effect = (VideoQualityEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ExoPlayer exo = player;
        TrackSelectionParameters params = exo.getTrackSelectionParameters();
        // Throws NullPointerException if the player returned null parameters.
        params.getClass();
        // A height of 720 gives a limit of Integer.MAX_VALUE by 720, while a height of 0 gives
        // Integer.MAX_VALUE on both axes.
        TrackSelectionParameters.Builder builder = params.buildUpon();
        // A height of 0 means no limit
        int height = ((QualityOption) qualityState.getValue()).height == 0 ? Integer.MAX_VALUE : ((QualityOption) qualityState.getValue()).height;
        // The width is always left at Integer.MAX_VALUE, so only the height carries the chosen limit.
        builder.setMaxVideoSize(Integer.MAX_VALUE, height);
        TrackSelectionParameters newParams = builder.build();
        exo.setTrackSelectionParameters(newParams);
        return Unit.INSTANCE;
    }
}
