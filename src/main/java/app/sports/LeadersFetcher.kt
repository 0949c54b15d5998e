package app.sports

/** Fetches one league's raw `leaders.json` (a JSON array). */
class LeadersFetcher(private val baseUrl: String) {
    /**
     * The raw body is returned unparsed; SportsPageParser turns it into leader blocks.
     */
    suspend fun fetch() = ScoreboardRepository.fetchBody("$baseUrl/leaders.json")
}
