package app.stream;

import android.content.Context;

/**
 * Forwards the ten captured values to startJobIfIdle with a final false.
 */
public final class ActionBundle implements o9.a_2 {
    public final Context $context;
    public final z9.A_2 $scope;
    public final Z.W_2 $state$delegate;
    public final Z.W_2 $streams;
    public final Z.W_2 $streams$delegate;
    public final Z.W_2 $streams$delegate$1;
    public final Z.W_2 $streams$delegate$2;
    public final Z.W_2 $streams$delegate$3;
    public final Z.W_2 $streams$delegate$4;
    public final Z.W_2 $tick;
    public final int $tag;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this
     * order, for example tick comes third and context seventh.
     */
    public ActionBundle(z9.A_2 scope, Z.W_2 stateDelegate, Z.W_2 tick, Z.W_2 streamsDelegate, Z.W_2 streams, Z.W_2 streamsDelegate1, Context context, Z.W_2 streamsDelegate2, Z.W_2 streamsDelegate3, Z.W_2 streamsDelegate4, int tag) {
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
                ScoresScreenKt.startJobIfIdle(this.$scope, this.$state$delegate, this.$tick, this.$streams$delegate, this.$streams, this.$streams$delegate$1, this.$context, this.$streams$delegate$2, this.$streams$delegate$3, this.$streams$delegate$4, false);
                return b9.z_2.a;
            default:
                ScoresScreenKt.startJobIfIdle(this.$scope, this.$state$delegate, this.$tick, this.$streams$delegate, this.$streams, this.$streams$delegate$1, this.$context, this.$streams$delegate$2, this.$streams$delegate$3, this.$streams$delegate$4, false);
                return b9.z_2.a;
        }
    }
}
