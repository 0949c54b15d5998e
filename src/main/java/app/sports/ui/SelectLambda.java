package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final int mask;

    public SelectLambda(String text, Modifier modifier, int mask, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.mask = mask;
    }

    /**
     * Both branches make the same LabelText call, so any variant behaves alike. text is the
     * first argument. mask | 1 forces the low bit, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0: {
                AdBlockerComposables.LabelText(text, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
            default: {
                AdBlockerComposables.LabelText(text, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
