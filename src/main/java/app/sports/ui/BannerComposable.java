package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.StreamLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays a StreamOptionRow call with the arguments it captured.
 */
public final class BannerComposable implements Function2 {
    public final Function0 token;
    public final StreamLink candidate;
    public final boolean option;
    public final int channel;
    public final int index;

    public BannerComposable(int i, StreamLink streamLink, boolean z, Function0 function0, int i2) {
        this.index = i;
        this.candidate = streamLink;
        this.option = z;
        this.token = function0;
        this.channel = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured channel bits before updateChangedFlags. The incoming int
        // is only cast, so a non-Integer throws ClassCastException.
        EventCardsKt.StreamOptionRow(this.index, this.candidate, this.option, this.token, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.channel | 1));
        return Unit.INSTANCE;
    }
}
