/*
 * Downloads the text body of one URL with HttpURLConnection. It returns the body for 2xx statuses
 * and null for other statuses or any thrown error, then disconnects any opened connection.
 */
package app.sports

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL

class ScoreboardFetcher(
  private val scope: CoroutineScope,
  private val url: String,
) {

  suspend fun fetch(): String? {
    // Declared outside the try so the finally block can reach it; it stays null if opening fails.
    var connection: HttpURLConnection? = null
    return try {
      connection = URL(url).openConnection() as HttpURLConnection
      connection.apply {
        connectTimeout = 10_000
        readTimeout = 10_000
        instanceFollowRedirects = true
        setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Mobile Safari/537.36")
        setRequestProperty("Accept", "application/json")
      }

      val code = connection.responseCode
      // A 304 or 404 returns null without reading the body.
      if (code in 200..299) {
        connection.inputStream.bufferedReader().use(BufferedReader::readText)
      } else {
        null
      }
    } catch (e: Throwable) {
      Log.w("StreamApp", "scoreboard fetch failed")
      null
    } finally {
      runCatching { connection?.disconnect() }
    }
  }
}
