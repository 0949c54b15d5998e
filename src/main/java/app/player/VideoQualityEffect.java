package app.player;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that rebuilds the player's parameters so the video height follows the selected
 * QualityOption.
 */
public final class VideoQualityEffect extends SuspendLambda implements Function2 {
    public final ExoPlayer player;
    public final MutableState qualityState;

    public VideoQualityEffect(ExoPlayer state, MutableState quality, Continuation ignored) {
        super(2, ignored);
        this.player = state;
        this.qualityState = quality;
    }

    @Override
    public final Continuation create(Object value, Continuation scope) {
        return new VideoQualityEffect(player, qualityState, scope);
    }

    @Override
    public final Object invoke(Object ignored, Object value) {
        VideoQualityEffect effect = (VideoQualityEffect) create((CoroutineScope) ignored, (Continuation) value);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        o2.y_2 exo = (o2.y_2) player;
        D2.j_2 params = exo.M();
        params.getClass();
        D2.i_2 builder = new D2.i_2(params);
        List options = PlayerUi.qualityOptions;
        // A height of 0 means no limit
        int height = ((QualityOption) qualityState.getValue()).height == 0 ? Integer.MAX_VALUE : ((QualityOption) qualityState.getValue()).height;
        // Field a is always set to Integer.MAX_VALUE, so only field b carries the chosen limit.
        builder.a = Integer.MAX_VALUE;
        builder.b = height;
        D2.j_2 newParams = new D2.j_2(builder);
        // Parameters are replaced in a single call after the builder is complete.
        exo.b0(newParams);
        return Unit.INSTANCE;
    }
}
