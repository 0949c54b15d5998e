/*
 * Captures a team, its league, logo URL, accent color, fallback abbreviation and modifier, and
 * replays a single TeamRow call with them when invoked with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final long accent;
    public final String league;
    public final String logoUrl;
    public final String fallbackAbbr;
    /**
     * TeamInfo goes second, between fallbackAbbr and league. No field is checked for null before
     * the call.
     */
    public final TeamInfo team;
    public final Modifier modifier;

    /**
     * The last int is not kept: TeamRow receives the fields in constructor order with a fixed
     * updateChangedFlags(1).
     */
    public HeaderLambda(String fallbackAbbr, TeamInfo team, String league, String logoUrl, long accent, Modifier modifier, int mask) {
        this.fallbackAbbr = fallbackAbbr;
        this.team = team;
        this.league = league;
        this.logoUrl = logoUrl;
        this.accent = accent;
        this.modifier = modifier;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        // Requires a Composer as the first argument. The second argument is ignored.
        Composer currentComposer = (Composer) composer;
        AdBlockerComposables.TeamRow(fallbackAbbr, team, league, logoUrl, accent, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
