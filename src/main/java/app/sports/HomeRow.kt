/*
 * Merges an optional VendorGame and an optional SportEvent into one display row, at least one of
 * which must be present. Every property is recomputed on each read. The event wins for id, title
 * and start time, while scores, clock, venue and broadcast come only from the game. Team names
 * resolve through TeamCatalog and favorites through FavoriteTeams, so results follow their current
 * state.
 */
package app.sports

import java.util.Date

data class HomeRow(val game: VendorGame?, val event: SportEvent?, val team1IsAway: Boolean) {
    /**
     * With both null, the getters below would hit their null assertions.
     */
    init { require(game != null || event != null) { "HomeRow khali nahi ho sakti" } }
    val rowId: String get() = event?.id ?: "v_${game!!.league}_${game.id}"
    /**
     * With a game, use its league uppercased. Otherwise use the league from the event hint, then
     * the league both catalog teams share, and finally "TV".
     */
    val league: String get() = game?.league?.uppercase() ?: TeamCatalog.leagueFromHint("${event!!.category} ${event.league}").ifEmpty {
        val team1 = TeamCatalog.findTeam(event.team1, ""); val team2 = TeamCatalog.findTeam(event.team2, "")
        if (team1 != null && team1.league == team2?.league) team1.league else ""
    }.ifEmpty { "TV" }
    // Event ho to "category league", warna row ki league.
    val leagueHint: String get() = event?.let { "${it.category} ${it.league}" } ?: league

    // Game aur event dono hon to team1IsAway se event ki team1/team2 away/home mein map hoti hai.
    val awayAbbr: String get() = if (game != null && event != null) (if (team1IsAway) event.team1 else event.team2) else event?.team1 ?: game!!.away
    val homeAbbr: String get() = if (game != null && event != null) (if (team1IsAway) event.team2 else event.team1) else event?.team2 ?: game!!.home
    /**
     * When both are present the event logo is used, and a blank one falls back to the game's logo
     * for that side.
     */
    val awayLogo: String get() = if (game != null && event != null) (if (team1IsAway) event.logo1 else event.logo2).ifBlank { game.awayLogo } else event?.logo1 ?: game!!.awayLogo
    val homeLogo: String get() = if (game != null && event != null) (if (team1IsAway) event.logo2 else event.logo1).ifBlank { game.homeLogo } else event?.logo2 ?: game!!.homeLogo
    // Team ka poora naam TeamCatalog se, warna abbr.
    val awayLabel: String get() = TeamCatalog.findTeam(awayAbbr, leagueHint)?.name ?: awayAbbr
    val homeLabel: String get() = TeamCatalog.findTeam(homeAbbr, leagueHint)?.name ?: homeAbbr
    val awayScore: Int get() = game?.awayScore ?: 0
    val homeScore: Int get() = game?.homeScore ?: 0
    /**
     * -1 means no percentage, either because the game is finished or because there is no game.
     */
    val awayWinPct: Int get() = if (isFinal) -1 else game?.awayWinPct ?: -1
    val awayLine: List<String> get() = game?.awayLine ?: emptyList()
    val homeLine: List<String> get() = game?.homeLine ?: emptyList()
    val isFinal: Boolean get() = game?.status?.equals("final", true) == true || event?.state == LiveStatus.FINISHED
    /**
     * A game marked "final" overrides a live event, so status then reads FINISHED.
     */
    val isLive: Boolean get() = game?.status?.equals("final", true) != true && (event?.state == LiveStatus.LIVE || game?.status.equals("live", true))
    val isScored: Boolean get() = game?.hasScore == true && status != LiveStatus.UPCOMING
    /**
     * Live is checked first, so an event that is FINISHED while the game says "live" gives LIVE.
     */
    val status: LiveStatus get() = if (isLive) LiveStatus.LIVE else if (isFinal) LiveStatus.FINISHED else LiveStatus.UPCOMING
    /**
     * Non-positive times are skipped, and 0 means the start time is unknown.
     */
    val startMillis: Long get() = event?.startTime?.takeIf { it > 0 } ?: game?.startsAtMs?.takeIf { it > 0 } ?: 0L
    /**
     * Formatted in the device zone, not the Eastern zone used by DateUtils.parseDate.
     */
    val dateLabel: String get() = if (startMillis > 0) DateUtils.localIsoFormat().format(Date(startMillis)) else game?.date?.ifBlank { null } ?: ""
    val title: String get() = event?.title?.ifEmpty { null } ?: game?.let { "${it.away} at ${it.home}" } ?: ""
    val venue: String get() = game?.venue ?: ""
    val broadcast: String get() = game?.broadcast ?: ""
    val clock: String get() = game?.clock ?: ""
    val hasDetails: Boolean get() = event?.let { it.streams.isNotEmpty() || it.linksPath.isNotEmpty() } ?: false
    val hasFavoriteTeam: Boolean
        get() {
            // True if the favorites hold either the catalog name or the abbreviation of either
            // side.
            return FavoriteTeams.isFavoriteTeam(awayLabel) || FavoriteTeams.isFavoriteTeam(homeLabel) ||
                FavoriteTeams.isFavoriteTeam(awayAbbr) || FavoriteTeams.isFavoriteTeam(homeAbbr)
        }
}
