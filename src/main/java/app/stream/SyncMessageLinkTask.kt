/*
 * Copies the notice message and URL into EmptyTexts state; a hidden message becomes an empty
 * string, while the URL is copied either way.
 */
package app.stream

import androidx.compose.runtime.State
import app.sports.AppConfig
import app.sports.ui.EmptyTexts

object SyncMessageLinkTask {
    /** 检测更新消息链接 **/
    suspend fun run(appConfig:State<AppConfig>) {
        val message = if (appConfig.value.messageVisible) appConfig.value.message else ""
        val url = appConfig.value.messageUrl
        EmptyTexts.noticeText.value = message
        EmptyTexts.noticeUrl.value = url
    }
}
