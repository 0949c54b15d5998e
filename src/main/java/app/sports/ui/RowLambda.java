/*
 * Replays a showResultItem call from eight stored arguments when invoked with a Composer, keeping
 * the change mask and the defaults mask apart.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final int mask;
    public final String abbr;
    public final long color;
    public final String league;
    public final String logoUrl;
    public final int badgeSize;
    public final Modifier modifier;
    public final int defaults;

    /**
     * Holds the arguments of showResultItem, the team logo badge; the last two ints are its
     * changed bits and its defaults mask.
     */
    public RowLambda(String abbr, long color, int badgeSize, String league, String logoUrl, Modifier modifier, int mask, int defaults) {
        this.abbr = abbr;
        this.color = color;
        this.badgeSize = badgeSize;
        this.league = league;
        this.logoUrl = logoUrl;
        this.modifier = modifier;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        // Only mask is altered, with bit 0 set, e.g. 2 becomes 3. defaults passes through
        // unchanged as the last argument.
        AdBlockerComposables.showResultItem(abbr, color, badgeSize, league, logoUrl, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1), defaults);
        return Unit.INSTANCE;
    }
}
