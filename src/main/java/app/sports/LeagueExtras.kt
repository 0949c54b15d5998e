/*
 * Groups a league's standings, leaders and injuries with a period label; every field has an empty
 * default and loaded starts false.
 */
package app.sports

    data class LeagueExtras(
        val league: String = "",
        val periodLabel: String = "",
        val standings: List<StandingGroup> = emptyList(),
        val leaders: List<LeaderBlock> = emptyList(),
        val injuries: List<InjuryRow> = emptyList(),
        val loaded: Boolean = false,
    )
