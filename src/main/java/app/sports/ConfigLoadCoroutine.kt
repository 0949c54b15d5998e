package app.sports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Starts the four lookups for [key] in parallel on the IO dispatcher, then
 * waits for each of them in start order and bundles the results.
 */
suspend fun loadTexts(key: String): TextBundle = coroutineScope {
    val firstJob = async(Dispatchers.IO) { firstText(key) }
    val secondJob = async(Dispatchers.IO) { secondText(key) }
    val thirdJob = async(Dispatchers.IO) { thirdText(key) }
    val fourthJob = async(Dispatchers.IO) { fourthText(key) }
    // All four lookups already run, so waiting in order costs only the slowest one; if any throws,
    // coroutineScope cancels the rest and rethrows.
    val first = firstJob.await()
    val second = secondJob.await()
    val third = thirdJob.await()
    val fourth = fourthJob.await()
    TextBundle(first, second, third, fourth)
}

/** A league's four raw files; null where a fetch failed. */
data class TextBundle(val periodLabel: String?, val standings: String?, val leaders: String?, val injuries: String?)

/** The league's folder on the league server: `<LeagueRepository.base>/leagues/<key>`. */
private fun leagueUrl(key: String) = LeagueRepository.base.trim().trimEnd('/') + "/leagues/" + key

private suspend fun firstText(key: String) = PeriodLabelFetcher(leagueUrl(key)).fetch()
private suspend fun secondText(key: String) = StandingsFetcher(leagueUrl(key)).fetch()
private suspend fun thirdText(key: String) = LeadersFetcher(leagueUrl(key)).fetch()
private suspend fun fourthText(key: String) = InjuriesFetcher(leagueUrl(key)).fetch()
