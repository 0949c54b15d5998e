/*
 * Pairs one key with ScoreboardRepository.loadScoreboard's result, which may be null.
 */
package app.sports

class EntryLoader(private val key: String) {

  suspend fun load(): Pair<String, ScoreboardEntry?> {
    return key to ScoreboardRepository.loadScoreboard(key)
  }
}
