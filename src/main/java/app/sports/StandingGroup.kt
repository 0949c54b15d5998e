/*
 * Holds one titled standings table: column labels and its team rows.
 */
package app.sports

data class StandingGroup(
    val title: String,
    val columns: List<String>,
    val rows: List<StandingRow>,
)
