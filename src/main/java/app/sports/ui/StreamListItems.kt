package app.sports.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sports.Matched
import app.sports.SportEvent
import app.sports.Team

/** The stream list's title bar: [title] with the number of its entries. */
@Composable
fun TitleBar(items: ItemPair, title: String) {
    SectionHeader(title, items.entries.size.toString(), Modifier)
}

/** A section of [teams] under [label], one team name a line. */
@Composable
fun TeamsSection(label: String, teams: List<Team>) {
    TeamsSection(teams.map { it.name }, label)
}

/** The event card of [event] with this match's score. */
@Composable
fun Matched.EventCard(event: SportEvent) {
    EventCard(event, this)
}
