package app.sports.ui

import app.geometry.Color2

/** Resolved per-team info for display. */
class TeamInfo(
    val abbr: String,
    val name: String?,
    val city: String,
    val color: Color2?,
    val highlighted: Boolean,
)
