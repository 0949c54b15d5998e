package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import app.sports.ui.InfoComponents;
import app.sports.ui.MatchComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for five bodies chosen by kind: 0 player surface, 1 info card, 2 watch-live
 * badge, 3 score row, and any other value the tab row. payload and extra must have the types each
 * case casts them to.
 */
public final class MultiPurposeContent implements Function2 {
    public final int kind;
    public final Object payload;
    public final int flags;
    public final Object extra;

    /**
     * The fourth argument is not stored.
     */
    public MultiPurposeContent(Object value, int times, Object frame, int callback, int type) {
        this.kind = type;
        this.payload = value;
        this.flags = times;
        this.extra = frame;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Z.o_2 c = (Z.o_2) composer;
                ((Integer) changed).getClass();
                int t = Z.b_2.s(1);
                PlayerUi.PlayerSurface((ExoPlayer) payload, flags, (l0.p_2) extra, c, t);
                return Unit.INSTANCE;
            case 1:
                Z.o_2 c2 = (Z.o_2) composer;
                ((Integer) changed).getClass();
                // Cases 1 to 3 pass flags with bit 0 set, for example 6 becomes 7. Case 0 and the
                // default pass flags to the body as a plain argument.
                int t2 = Z.b_2.s(flags | 1);
                InfoComponents.infoCard((String) payload, (String) extra, c2, t2);
                return Unit.INSTANCE;
            case 2:
                Z.o_2 c3 = (Z.o_2) composer;
                ((Integer) changed).getClass();
                int t3 = Z.b_2.s(flags | 1);
                InfoComponents.watchLiveBadge((Function0) payload, (l0.m_2) extra, c3, t3);
                return Unit.INSTANCE;
            case 3:
                Z.o_2 c4 = (Z.o_2) composer;
                ((Integer) changed).intValue();
                int mask = flags | 1;
                MatchComponentsKt.ScoreRow(Z.b_2.s(mask), c4, (String) payload, (List) extra);
                return Unit.INSTANCE;
            default:
                Z.o_2 c5 = (Z.o_2) composer;
                ((Integer) changed).getClass();
                int t4 = Z.b_2.s(1);
                List labels = (List) payload;
                l0.m_2 empty = l0.m_2.b;
                MatchComponentsKt.SelectableTabRow(labels, flags, (Function1) extra, empty, c5, t4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the other constructor: value, extra, flags, then kind.
     */
    public MultiPurposeContent(Object value, Object callback, int times, int type) {
        this.kind = type;
        this.payload = value;
        this.extra = callback;
        this.flags = times;
    }
}
