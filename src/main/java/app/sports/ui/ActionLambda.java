package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final java.lang.Object content;
    public final long modifier;

    /**
     * Stores 2 whatever block is passed, so invoke always takes the default branch. content must
     * therefore be an h0.d_2.
     */
    public ActionLambda(long modifier, ComposableLambda content, int block) {
        this.block = 2;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * block comes from iconRes, so only 0 or 1 fit here: the default branch casts content to
     * h0.d_2, and tint is a String.
     */
    public ActionLambda(int size, int iconRes, String tint, long modifier) {
        this.block = iconRes;
        this.content = tint;
        this.modifier = modifier;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                Composer composer2 = currentComposer;
                // Cases 0 and 1 are identical and pass a fixed 19 and an empty string.
                AdBlockerComposables.LeagueLogo((String) content, 19, "", modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.LeagueLogo((String) content, 19, "", modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = currentComposer;
                Theme.AccentTinted(modifier, (Function2) content, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
