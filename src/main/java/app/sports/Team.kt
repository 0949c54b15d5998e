/*
 * Describes one team: league, full and short names, abbreviation and color.
 */
package app.sports

data class Team(val league: String, val name: String, val abbr: String, val shortName: String, val color: Long)
