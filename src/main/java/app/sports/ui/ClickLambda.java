package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final java.lang.Object second;
    public final java.lang.Object label;
    public final Function0 onClick;

    /**
     * block is the last argument, and second must match it: Modifier for 0, Function1 for
     * 1, and String for 2.
     */
    public ClickLambda(String label, java.lang.Object second, Function0 onClick, int mask, int block) {
        this.block = block;
        this.label = label;
        this.second = second;
        this.onClick = onClick;
    }

    /**
     * Fixes block 3. label holds the HomeRow and second holds the Function0 passed as onWatch. Cases
     * 0 to 2 pass flags 7, while this branch passes 1.
     */
    public ClickLambda(app.sports.HomeRow row, Function0 onClick, Function0 onWatch, int mask) {
        this.block = 3;
        this.label = row;
        this.onClick = onClick;
        this.second = onWatch;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                AdBlockerComposables.ClickableLabel((String) label, (Modifier) second, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                AdBlockerComposables.SearchBar((String) label, (Function1) second, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                AdBlockerComposables.PickTeamsCard((String) label, (String) second, onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                AdBlockerComposables.MatchCard((app.sports.HomeRow) label, onClick, (Function0) second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
