/*
 * Stores a HomeRow, two click callbacks and a mask, and when invoked with a Composer draws that
 * row as a match card or a game card, chosen by block.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    /**
     * Shared by both branches: the same row, callbacks and mask go to whichever card block picks.
     */
    public final app.sports.HomeRow row;
    public final Function0 onClick;
    public final Function0 onWatch;
    public final int mask;

    /**
     * Stores block as given, so 0 selects MatchCard and every other value, negatives included,
     * selects GameCard.
     */
    public ButtonLambda(app.sports.HomeRow row, Function0 onClick, Function0 onWatch, int mask, int block) {
        this.block = block;
        this.row = row;
        this.onClick = onClick;
        this.onWatch = onWatch;
        this.mask = mask;
    }

    /**
     * Block 0 calls MatchCard and any other value calls GameCard. Both receive mask with its low
     * bit set, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        // The first argument must be a Composer. The second, flags, is ignored.
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                AdBlockerComposables.MatchCard(row, onClick, onWatch, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
            default: {
                AdBlockerComposables.GameCard(row, onClick, onWatch, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
