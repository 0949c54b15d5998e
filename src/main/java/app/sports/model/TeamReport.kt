package app.sports.model

import app.sports.InjuryRow
import app.sports.LeaderRow

/** What the Stats list (LeagueListContent) shows: one leaders category and the league's injuries. */
class TeamReport(
    val category: String,
    val unit: String,
    val leaders: List<LeaderRow>,
    val injuries: List<InjuryRow>,
)
