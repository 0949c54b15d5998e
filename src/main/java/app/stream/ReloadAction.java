package app.stream;

import android.content.Context;

/**
 * Each tag, including unlisted ones, calls shareGame with the same event and context.
 */
public final class ReloadAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $event;
    public final int $tag;

    public ReloadAction(androidx.compose.runtime.MutableState event, Context context, int tag) {
        this.$tag = tag;
        this.$event = event;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return kotlin.Unit.INSTANCE;
            case 1:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return kotlin.Unit.INSTANCE;
            case 2:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return kotlin.Unit.INSTANCE;
            case 3:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return kotlin.Unit.INSTANCE;
            default:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return kotlin.Unit.INSTANCE;
        }
    }
}
