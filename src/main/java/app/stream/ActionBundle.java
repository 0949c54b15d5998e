package app.stream;

import android.content.Context;

/**
 * Forwards the ten captured values to startRefresh with a final false.
 */
public final class ActionBundle implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $state$delegate;
    public final androidx.compose.runtime.MutableState $streams;
    public final androidx.compose.runtime.MutableState $streams$delegate;
    public final androidx.compose.runtime.MutableState $streams$delegate$1;
    public final androidx.compose.runtime.MutableState $streams$delegate$2;
    public final androidx.compose.runtime.MutableState $streams$delegate$3;
    public final androidx.compose.runtime.MutableState $streams$delegate$4;
    public final androidx.compose.runtime.MutableState $tick;
    public final int $tag;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this
     * order, for example tick comes third and context seventh.
     */
    public ActionBundle(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState stateDelegate, androidx.compose.runtime.MutableState tick, androidx.compose.runtime.MutableState streamsDelegate, androidx.compose.runtime.MutableState streams, androidx.compose.runtime.MutableState streamsDelegate1, Context context, androidx.compose.runtime.MutableState streamsDelegate2, androidx.compose.runtime.MutableState streamsDelegate3, androidx.compose.runtime.MutableState streamsDelegate4, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$state$delegate = stateDelegate;
        this.$tick = tick;
        this.$streams$delegate = streamsDelegate;
        this.$streams = streams;
        this.$streams$delegate$1 = streamsDelegate1;
        this.$context = context;
        this.$streams$delegate$2 = streamsDelegate2;
        this.$streams$delegate$3 = streamsDelegate3;
        this.$streams$delegate$4 = streamsDelegate4;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // Both tags forward in the same order, so the tag changes nothing.
                ScoresScreenKt.startRefresh(this.$scope, this.$state$delegate, this.$tick, this.$streams$delegate, this.$streams, this.$streams$delegate$1, this.$context, this.$streams$delegate$2, this.$streams$delegate$3, this.$streams$delegate$4, false);
                return kotlin.Unit.INSTANCE;
            default:
                ScoresScreenKt.startRefresh(this.$scope, this.$state$delegate, this.$tick, this.$streams$delegate, this.$streams, this.$streams$delegate$1, this.$context, this.$streams$delegate$2, this.$streams$delegate$3, this.$streams$delegate$4, false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
