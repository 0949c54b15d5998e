package app.sports

/** Fetches one league's raw `standings.json` (a JSON array of group blocks). */
class StandingsFetcher(private val baseUrl: String) {
    /**
     * The raw body is returned unparsed; SportsPageParser turns it into standing groups.
     */
    suspend fun fetch() = ScoreboardRepository.fetchBody("$baseUrl/standings.json")
}
