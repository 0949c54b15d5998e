package app.stream;

import android.content.Context;

/**
 * Each tag, including unlisted ones, calls shareGame with the same event and context.
 */
public final class ReloadAction implements o9.a_2 {
    public final Context $context;
    public final Z.W_2 $event;
    public final int $tag;

    public ReloadAction(Z.W_2 event, Context context, int tag) {
        this.$tag = tag;
        this.$event = event;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return b9.z_2.a;
            case 1:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return b9.z_2.a;
            case 2:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return b9.z_2.a;
            case 3:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return b9.z_2.a;
            default:
                ScoresScreenKt.shareGame(this.$event, this.$context);
                return b9.z_2.a;
        }
    }
}
