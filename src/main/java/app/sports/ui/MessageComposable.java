/*
 * Keeps a text and a list, and replays TeamsSection for block 0 or showItems for any other block
 * when invoke receives a Composer, returning Unit.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageComposable implements Function2 {
    public final int block;
    public final List items;
    public final String text;

    /**
     * The int mask is not kept, and the changed bits are always the fixed 1.
     */
    public MessageComposable(List items, int mask, String text, int block) {
        this.block = block;
        this.items = items;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int i = this.block;
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // The Composer cast runs before the switch, so a wrong argument type fails for every
        // block.
        switch (i) {
            case 0:
                // Both branches pass text before items, which reverses the constructor's order of
                // items and then text.
                AdBlockerComposables.TeamsSection(this.text, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AdBlockerComposables.showItems(this.text, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
