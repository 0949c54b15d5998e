/*
 * Pairs a team name with the cell values of one standings row.
 */
package app.sports

data class StandingRow(val team: String, val values: List<String>)
