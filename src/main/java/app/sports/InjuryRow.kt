/*
 * Holds one player's injury entry: team, position, note and status.
 */
package app.sports

data class InjuryRow(val player: String, val team: String, val position: String, val note: String, val status: InjuryStatus)
