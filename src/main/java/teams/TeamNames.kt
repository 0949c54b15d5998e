package teams

import app.sports.TeamCatalog

/** A team as the feed writes it, turned into the name to show and a short code. */
object TeamNames {
    /** The catalog's full name when the team is known; otherwise the text as given, trimmed. */
    fun display(raw: String): String = TeamCatalog.findTeam(raw, "")?.name ?: raw.trim()

    /** The catalog abbreviation when the team is known; otherwise initials made from the name. */
    fun code(raw: String): String = TeamCatalog.findTeam(raw, "")?.abbr ?: TeamCatalog.abbreviate(raw)
}
