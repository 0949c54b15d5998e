/*
 * Loads extra topics, subscribes to them, and merges them into MainActivity.topics with the new
 * ones first and duplicates dropped. An empty result changes nothing.
 */
package app.stream

import app.sports.DataSourceHolder
import com.dravorio.escape.labg.save.MainActivity

class TopicSyncJob(private val activity: MainActivity) {
    suspend fun run() {
        val topics = DataSourceHolder.loadExtraTopics()
        if (!topics.isEmpty()) {
            debugLog("extra topics: $topics")
            MainActivity.subscribeToTopics(topics)
            MainActivity.topics = (topics + MainActivity.topics).distinct()
        }
    }
}
