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
    public final java.lang.Object iconSize;
    public final java.lang.Object label;
    public final Function0 onClick;

    /**
     * block comes from block2, the last argument. iconSize must match it: l0.p_2 for 0, o9.c_2 for
     * 1, and String for 2.
     */
    public ClickLambda(String label, java.lang.Object iconSize, Function0 onClick, int block, int block2) {
        this.block = block2;
        this.label = label;
        this.iconSize = iconSize;
        this.onClick = onClick;
    }

    /**
     * Fixes block 3. label holds the HomeRow and iconSize holds the o9.a_2 passed as label. Cases
     * 0 to 2 pass s(7), while this branch passes s(1).
     */
    public ClickLambda(app.sports.HomeRow icon, Function0 onClick, Function0 label, int iconSize) {
        this.block = 3;
        this.label = icon;
        this.onClick = onClick;
        this.iconSize = label;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Composer currentComposer = (Composer) composer;
        Composer composer2;
        switch (block) {
            case 0: {
                Composer composer3 = currentComposer;
                AdBlockerComposables.ClickableLabel((String) label, (Modifier) iconSize, onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer4 = currentComposer;
                AdBlockerComposables.SearchBar((String) label, (Function1) iconSize, onClick, composer4, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer5 = currentComposer;
                AdBlockerComposables.PickTeamsCard((String) label, (String) iconSize, onClick, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                composer2 = currentComposer;
                AdBlockerComposables.HomeRowItem((app.sports.HomeRow) label, onClick, (Function0) iconSize, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
