package app.sports

/** Fetches one league's raw `periodLabel.json` (a bare string or a JSON-encoded string). */
class PeriodLabelFetcher(private val baseUrl: String) {
    /**
     * The raw body is returned unparsed; SportsPageParser decodes the label text.
     */
    suspend fun fetch() = ScoreboardRepository.fetchBody("$baseUrl/periodLabel.json")
}
