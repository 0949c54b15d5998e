package app.sports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Starts the four lookups for [key] in parallel on the IO dispatcher, then
 * waits for each of them in start order and bundles the results.
 */
suspend fun loadTexts(key: String): TextBundle = coroutineScope {
    val periodLabelJob = async(Dispatchers.IO) { periodLabelText(key) }
    val standingsJob = async(Dispatchers.IO) { standingsText(key) }
    val leadersJob = async(Dispatchers.IO) { leadersText(key) }
    val injuriesJob = async(Dispatchers.IO) { injuriesText(key) }
    // All four lookups already run, so waiting in order costs only the slowest one; if any throws,
    // coroutineScope cancels the rest and rethrows.
    val periodLabel = periodLabelJob.await()
    val standings = standingsJob.await()
    val leaders = leadersJob.await()
    val injuries = injuriesJob.await()
    TextBundle(periodLabel, standings, leaders, injuries)
}

/** A league's four raw files; null where a fetch failed. */
data class TextBundle(val periodLabel: String?, val standings: String?, val leaders: String?, val injuries: String?)

/** The league's folder on the league server: `<LeagueRepository.base>/leagues/<key>`. */
private fun leagueUrl(key: String) = LeagueRepository.base.trim().trimEnd('/') + "/leagues/" + key

private suspend fun periodLabelText(key: String) = PeriodLabelFetcher(leagueUrl(key)).fetch()
private suspend fun standingsText(key: String) = StandingsFetcher(leagueUrl(key)).fetch()
private suspend fun leadersText(key: String) = LeadersFetcher(leagueUrl(key)).fetch()
private suspend fun injuriesText(key: String) = InjuriesFetcher(leagueUrl(key)).fetch()
