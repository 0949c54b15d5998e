package app.sports

    /** A stat leader row: player, team, display text and fraction. */
    data class LeaderRow(val player: String, val team: String, val display: String, val fraction: Float)
