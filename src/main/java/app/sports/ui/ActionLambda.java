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
    public final long color;

    /**
     * Stores 2 whatever block is passed, so invoke always takes the default branch. content must
     * therefore be a ComposableLambda.
     */
    public ActionLambda(long color, ComposableLambda content, int block) {
        this.block = 2;
        this.color = color;
        this.content = content;
    }

    /**
     * block comes from the caller, so only 0 or 1 fit here: the default branch casts content to
     * Function2, and league is a String.
     */
    public ActionLambda(int size, int block, String league, long color) {
        this.block = block;
        this.content = league;
        this.color = color;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                // Cases 0 and 1 are identical and pass a fixed 19 and an empty string.
                AdBlockerComposables.LeagueLogo((String) content, 19, "", color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                AdBlockerComposables.LeagueLogo((String) content, 19, "", color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Theme.AccentTinted(color, (Function2) content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
