package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Player command chosen by type: 0 and 1 send commands 11 and 12, and any other type targets the
 * current item.
 */
public final class SeekAction implements Function0 {
    public final ExoPlayer player;
    public final int action;

    public SeekAction(ExoPlayer player, int type) {
        this.action = type;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                O2.d_2 q = (O2.d_2) player;
                o2.y_2 exo = (o2.y_2) q;
                exo.l0();
                // The offset is negated, so type 0 moves the opposite way from type 1.
                q.o(11, -exo.v);
                break;
            case 1:
                O2.d_2 q2 = (O2.d_2) player;
                o2.y_2 exo2 = (o2.y_2) q2;
                exo2.l0();
                q2.o(12, exo2.w);
                break;
            default:
                O2.d_2 q3 = (O2.d_2) player;
                o2.y_2 exo3 = (o2.y_2) q3;
                // The item index is read at call time, so it reflects the current item and not the
                // one at construction.
                int index = exo3.C();
                // Time unset: seek to the item's default position
                long defaultPosition = -9223372036854775807L;
                q3.l(defaultPosition, index, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
