package app.player

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred

/**
 * Loads the link's page in a hidden WebView on the main thread and waits for the first request
 * that looks like a manifest or media file (UrlFilters.manifestExtensions); requests matching
 * UrlFilters.blockedPatterns get an empty answer and are never taken. The result is the link with
 * that URL and the headers the page sent with it. The caller's timeout cancels the wait; the
 * WebView is destroyed either way. A link that is no http(s) page gives null at once.
 */
@SuppressLint("SetJavaScriptEnabled")
suspend fun sniffPageStream(activity: PlayerActivity, source: StreamLink): StreamLink? {
    if (!source.url.startsWith("http")) return null
    val found = CompletableDeferred<StreamLink>()
    val webView = WebView(activity)
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.mediaPlaybackRequiresUserGesture = false
    source.headers["User-Agent"]?.let { webView.settings.userAgentString = it }
    webView.webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url.toString()
            val lower = url.lowercase(Locale.ROOT)
            if (UrlFilters.blockedPatterns.any { lower.contains(it.toString()) }) {
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
            if (UrlFilters.manifestExtensions.any { lower.contains(it.toString()) }) {
                found.complete(source.copy(url = url, headers = source.headers + request.requestHeaders))
            }
            return null
        }
    }
    webView.loadUrl(source.url, source.headers)
    try {
        return found.await()
    } finally {
        webView.stopLoading()
        webView.destroy()
    }
}
