package app.sports.ui

import app.sports.SportEvent

/** The line that names an event in the player's top bar: its title. */
fun eventSubtitle(event: SportEvent): String = event.title
