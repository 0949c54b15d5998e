package app.sports.ui

import androidx.compose.ui.graphics.Color

/** Resolved per-team info for display. */
class TeamInfo(
    val abbreviation: String,
    val name: String,
    val city: String,
    val color: Color?,
    val highlighted: Boolean,
)
