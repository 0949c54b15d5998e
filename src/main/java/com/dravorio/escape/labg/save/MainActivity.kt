/*
 * Prepares process-wide state on launch and then shows the Compose UI held in AppState.content.
 * onCreate fills the shared singletons AppState, FavoriteTeams and AdManager only while they are
 * still unset, so a recreated activity reuses what the first launch built. It then starts
 * analytics, ad setup, the notification permission request and topic subscriptions. Two background
 * coroutines run in lifecycleScope and are cancelled when this activity is destroyed. The
 * companion keeps the last topic list and does the subscribing.
 */
package com.dravorio.escape.labg.save

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.stream.ActivityTracker
import app.stream.AdInitListener
import app.stream.AdManager
import app.stream.AppState
import app.stream.ConfigLists
import app.stream.ForegroundObserver
import app.stream.loadTeamMap
import app.stream.NotificationHelper
import app.stream.TopicSyncJob
import app.sports.FavoriteTeams

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library expects this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Init persistent cache
        if (AppState.cachePrefs == null) {
            // Uses the application context so the preferences do not hold this activity. The null
            // check means only the first onCreate in a process opens the file.
            AppState.cachePrefs =
                applicationContext.getSharedPreferences("sportstream_cache", Context.MODE_PRIVATE)
        }

        // Init favorite-teams store
        if (FavoriteTeams.prefs == null) {
            val prefs = applicationContext.getSharedPreferences("sportstream_fav", Context.MODE_PRIVATE)
            FavoriteTeams.prefs = prefs
            // A missing "teams" key gives an empty set, and a missing "reminders" key defaults to
            // true.
            FavoriteTeams.favoriteTeamsState.value = prefs.getStringSet("teams", emptySet())?.toSet() ?: emptySet()
            FavoriteTeams.remindersState.value = prefs.getBoolean("reminders", true)
            // "learned" is stored as a JSON object string, and each key maps to optString of its
            // value. For example {"a":1} becomes a→"1". An empty or malformed string leaves the
            // map empty, because the catch swallows the parse error.
            val learnedJson = prefs.getString("learned", "") ?: ""
            var learned: Map<String, String> = emptyMap()
            try {
                if (learnedJson.isNotEmpty()) {
                    val json = JSONObject(learnedJson)
                    learned = buildMap {
                        for (key in json.keys()) {
                            put(key, json.optString(key))
                        }
                    }
                }
            } catch (_: Throwable) {
            }
            FavoriteTeams.learnedTeamsState.value = learned
        }

        // Init Firebase Analytics + fire events
        try {
            // Throws when no default Firebase app is configured.
            FirebaseApp.getInstance().options
            // Runs only after the check above passes. The instance is stored in AppState for other
            // code, and any failure skips straight to the warning.
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.setAnalyticsCollectionEnabled(true)
            AppState.analytics = analytics
            analytics.logEvent("app_started", Bundle())
        } catch (_: Throwable) {
            Log.w("StreamApp", "analytics init failed")
        }

        // Init CAS (Velvovik) unless it is disabled in the config.
        if (!ConfigLists.adsEnabled) {
            // With ads off, only the status string changes and AdManager.initialized is not
            // consulted.
            AdManager.adStatus.value = "disabled in Config"
        } else if (!AdManager.initialized) {
            // The package name serves as casId, so the status reads "connecting (casId=" followed
            // by the package name.
            val pkg = packageName
            AdManager.casId = pkg
            AdManager.adStatus.value = "connecting (casId=$pkg)"
            try {
                // CAS settings: verbose debug logs off
                val settings = B4.a_2.a
                settings.h()
                com.velvovik.internal.services.k.q =
                    if ((com.velvovik.internal.services.k.r and 0x10) != 16) 4 else 0
                Z5.b_2.o(settings, "Debug Verbose logs = false", 3)
                // The builder is given casId and an AdInitListener bound to this activity before k
                // is called with the activity.
                val builder = com.velvovik.adapters.exchange.rendering.models.b_2(7)
                builder.d = AdManager.casId
                builder.c = AdInitListener(this)
                builder.k(this)
            } catch (e: Throwable) {
                // The exception message goes into adStatus. AdManager.initialized is not changed
                // here.
                AdManager.adStatus.value = "init error: ${e.message}"
                Log.w("StreamApp", "CAS init error")
            }
        }

        // CAS lifecycle hooks, registered once per process.
        if (!AdManager.lifecycleRegistered && ConfigLists.adsEnabled) {
            // The flag is set first so later onCreate calls skip this block. The callbacks attach
            // to the application and outlive this activity.
            AdManager.lifecycleRegistered = true
            application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
        }

        NotificationHelper.ensurePermission(this)

        // Topic management: subscribe this install to the configured topics,
        // the "latestVersion" topic and the package name.
        val pkg = packageName
        // distinct keeps the first occurrence in order, so sources ["a","b","a"] give
        // ["a","b","latestVersion", package]. topics holds the same list that is passed to
        // subscribeToTopics.
        topics = (ConfigLists.sourceNames + listOf("latestVersion") + pkg).distinct()
        subscribeToTopics(
            (ConfigLists.sourceNames + listOf("latestVersion") + pkg).distinct()
        )

        // Background jobs bound to this Activity's lifecycle.
        lifecycleScope.launch {
            // Errors from the sync job are swallowed so they do not reach the coroutine scope.
            try { TopicSyncJob(this@MainActivity).run() } catch (_: Throwable) {}
        }
        lifecycleScope.launch {
            loadTeamMap()
        }

        // Requests the messaging token and discards the result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }

        setContent(content = AppState.content)
    }

    companion object {
        var topics: List<String> = emptyList()

        fun subscribeToTopics(list: List<String>) {
            for (topic in list) {
                // Blank names such as "" or "  " are skipped.
                if (topic.isBlank()) continue
                // Completion results are ignored, so a failed subscription is neither reported nor
                // retried.
                FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { }
            }
        }
    }
}
