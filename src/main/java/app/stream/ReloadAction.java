/*
 * Serves as a no-argument callback that lets a UI element trigger shareGame without capturing the
 * app config and context itself. The appConfig state is passed as the holder, not its value, so
 * shareGame gets the live holder rather than a snapshot taken at construction.
 */
package app.stream;

import android.content.Context;

/**
 * Each tag, including unlisted ones, calls shareGame with the same appConfig and context.
 */
public final class ReloadAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $appConfig;
    public final int $tag;

    public ReloadAction(androidx.compose.runtime.MutableState appConfig, Context context, int tag) {
        this.$tag = tag;
        this.$appConfig = appConfig;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                ScoresScreenKt.shareGame(this.$appConfig, this.$context);
                return kotlin.Unit.INSTANCE;
            case 1:
                ScoresScreenKt.shareGame(this.$appConfig, this.$context);
                return kotlin.Unit.INSTANCE;
            case 2:
                ScoresScreenKt.shareGame(this.$appConfig, this.$context);
                return kotlin.Unit.INSTANCE;
            case 3:
                ScoresScreenKt.shareGame(this.$appConfig, this.$context);
                return kotlin.Unit.INSTANCE;
            default:
                ScoresScreenKt.shareGame(this.$appConfig, this.$context);
                return kotlin.Unit.INSTANCE;
        }
    }
}
