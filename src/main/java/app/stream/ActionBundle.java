/*
 * Packages a refresh trigger for the scores screen as a no-argument callback. It holds a coroutine
 * scope, a context and eight Compose state holders, so a UI element can start a refresh without
 * capturing them itself. Construction copies the arguments into public final fields. invoke reads
 * them back, hands them to ScoresScreenKt.startRefresh and returns kotlin.Unit.INSTANCE.
 */
package app.stream;

import android.content.Context;

/**
 * Forwards the ten captured values to startRefresh with a final false.
 */
public final class ActionBundle implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $refreshJob;
    public final androidx.compose.runtime.MutableState $appConfig;
    public final androidx.compose.runtime.MutableState $events;
    public final androidx.compose.runtime.MutableState $loadError;
    public final androidx.compose.runtime.MutableState $scores;
    public final androidx.compose.runtime.MutableState $selectedEvent;
    public final androidx.compose.runtime.MutableState $statusMessage;
    public final androidx.compose.runtime.MutableState $loading;
    /**
     * $tag is read only by the switch in invoke, and both branches make the identical call, so no
     * tag value changes the outcome.
     */
    public final int $tag;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this
     * order, for example loading comes third and context seventh.
     */
    public ActionBundle(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState refreshJob, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState events, androidx.compose.runtime.MutableState appConfig, androidx.compose.runtime.MutableState loadError, Context context, androidx.compose.runtime.MutableState scores, androidx.compose.runtime.MutableState selectedEvent, androidx.compose.runtime.MutableState statusMessage, int tag) {
        // Every field is final, so a bundle's targets are fixed once built; a different scope or
        // state needs a new instance.
        this.$tag = tag;
        this.$scope = scope;
        this.$refreshJob = refreshJob;
        this.$loading = loading;
        this.$events = events;
        this.$appConfig = appConfig;
        this.$loadError = loadError;
        this.$context = context;
        this.$scores = scores;
        this.$selectedEvent = selectedEvent;
        this.$statusMessage = statusMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // Arguments go out in startRefresh's order, which matches the constructor rather
                // than the field declarations. Swapping two states here would still compile, since
                // they share one type, but would feed the wrong holders.
                ScoresScreenKt.startRefresh(this.$scope, this.$refreshJob, this.$loading, this.$events, this.$appConfig, this.$loadError, this.$context, this.$scores, this.$selectedEvent, this.$statusMessage, false);
                return kotlin.Unit.INSTANCE;
            default:
                ScoresScreenKt.startRefresh(this.$scope, this.$refreshJob, this.$loading, this.$events, this.$appConfig, this.$loadError, this.$context, this.$scores, this.$selectedEvent, this.$statusMessage, false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
