/*
 * Suspends until DataSourceHolder.load finishes; its exceptions reach the caller.
 */
package app.stream

import app.sports.DataSourceHolder

/**
 * 数据源
 * 异步请求赛事数据源
 * */
object DataSourceTask {
    suspend fun run() {
        DataSourceHolder.load()
    }
}
