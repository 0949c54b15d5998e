/*
 * Starts one IO-dispatched coroutine per key in ScoreboardRepository.leagues and waits for all of
 * them.
 */
package app.sports

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class BatchLoader {

  suspend fun load(scope: CoroutineScope): List<Pair<String, ScoreboardEntry?>> {
    // Results keep the order of leagues, and any failed load makes awaitAll throw.
    return ScoreboardRepository.leagues
      .map { key ->
        scope.async(Dispatchers.IO) {
          EntryLoader(key).load()
        }
      }
      .awaitAll()
  }
}
