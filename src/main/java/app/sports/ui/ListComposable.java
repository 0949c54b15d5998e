/*
 * Holds a HomeRow, its LeagueExtras and three callbacks, and replays showPlayerSection or
 * showMatchScreen with them when invoke gets a Composer and an Integer. The five-argument
 * constructor fixes block 0, which is the path with a skip check. The seven-argument constructor
 * takes block from the caller.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.HomeRow;
import app.sports.LeagueExtras;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds player and match section arguments. block chooses showPlayerSection (0 and any value
 * above 1) or showMatchScreen (1).
 */
public final class ListComposable implements Function2 {
    public final int block;
    public final Function0 onBack;
    public final HomeRow row;
    public final Function0 onShare;
    public final LeagueExtras extras;
    public final Function0 onAction;

    /**
     * This is the block 0 form, so invoke reads the incoming changed bits and may skip instead of
     * composing.
     */
    public ListComposable(HomeRow row, LeagueExtras extras, Function0 onBack, Function0 onShare, Function0 onAction) {
        this.block = 0;
        this.row = row;
        this.extras = extras;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) flags).intValue();
                // Skips only when the low two bits equal 2 and the composer reports skipping.
                // Changed 2 with skipping true goes to skipToGroupEnd, while changed 3, or 2 with
                // skipping false, composes.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Passes 0 as the changed word, unlike the other branches, which adjust fixed
                    // bits.
                    AdBlockerComposablesKt.showPlayerSection(this.row, this.extras, this.onBack, this.onShare, this.onAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                // Branch 1 uses the fixed bits 385 rather than 1.
                AdBlockerComposablesKt.showMatchScreen(this.row, this.extras, this.onBack, this.onShare, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposablesKt.showPlayerSection(this.row, this.extras, this.onBack, this.onShare, this.onAction, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The mask is not stored. Block 0 here also takes the skip-check path, and any value other
     * than 0 and 1 replays showPlayerSection with fixed bits 1.
     */
    public ListComposable(HomeRow row, LeagueExtras extras, Function0 onBack, Function0 onShare, Function0 onAction, int mask, int block) {
        this.block = block;
        this.row = row;
        this.extras = extras;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onAction = onAction;
    }
}
