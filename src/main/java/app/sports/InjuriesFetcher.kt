package app.sports

/** Fetches one league's raw `injuries.json` (a JSON array). */
class InjuriesFetcher(private val baseUrl: String) {
    /**
     * The raw body is returned unparsed; SportsPageParser turns it into injury rows.
     */
    suspend fun fetch() = ScoreboardRepository.fetchBody("$baseUrl/injuries.json")
}
