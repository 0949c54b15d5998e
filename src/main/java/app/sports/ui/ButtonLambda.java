package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final app.sports.HomeRow icon;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int mask;

    public ButtonLambda(app.sports.HomeRow icon, Function0 onClick, Function0 onLongClick, int mask, int block) {
        this.block = block;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.mask = mask;
    }

    /**
     * Block 0 calls GameCard2 and any other value calls GameCard. Both receive mask with its low
     * bit set, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Composer currentComposer = (Composer) composer;
        Composer composer2;
        switch (block) {
            case 0: {
                composer2 = currentComposer;
                AdBlockerComposables.GameCard2(icon, onClick, onLongClick, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
            default: {
                composer2 = currentComposer;
                AdBlockerComposables.GameCard(icon, onClick, onLongClick, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
