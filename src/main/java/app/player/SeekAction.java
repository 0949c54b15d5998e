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
                // Type 0 moves the opposite way from type 1, by the player's seek-back increment.
                player.seekBack();
                break;
            case 1:
                player.seekForward();
                break;
            default:
                // The item index is read at call time, so it reflects the current item and not the
                // one at construction.
                int index = player.getCurrentMediaItemIndex();
                // Time unset: seek to the item's default position
                player.seekToDefaultPosition(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
