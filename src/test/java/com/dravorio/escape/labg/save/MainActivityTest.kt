/*
 * Seeds the favourites preferences, launches MainActivity under Robolectric and checks the state
 * its start-up leaves behind. It looks at the cache preferences, the favourites, reminders and
 * learned teams read back from those preferences, analytics, the ad manager's setup and status,
 * and the topic list. The preference writes have to come before the activity is built, because
 * start-up reads them.
 */
package com.dravorio.escape.labg.save

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.sports.FavoriteTeams
import app.stream.AdManager
import app.stream.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startLoadsStoresStartsAnalyticsAndAdsAndSubscribesTopics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startHost(app)
        // commit() writes synchronously, so the three values are stored before the activity is set
        // up below.
        app.getSharedPreferences("sportstream_fav", 0).edit()
            .putStringSet("teams", setOf("Boston Celtics")).putBoolean("reminders", false)
            .putString("learned", """{"Celtics":"logo.png|NBA"}""").commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the main looper runs the work start-up posted, so every asserted value is already
        // set.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(AppState.cachePrefs)
        assertEquals(setOf("Boston Celtics"), FavoriteTeams.favoriteTeamsState.value)
        assertFalse(FavoriteTeams.remindersState.value)
        assertEquals("logo.png|NBA", FavoriteTeams.learnedTeamsState.value["Celtics"])
        assertNotNull(AppState.analytics)
        assertTrue(AdManager.initialized && AdManager.lifecycleRegistered)
        // The expected status embeds the package name as the casId.
        assertEquals("ready (casId=${app.packageName})", AdManager.adStatus.value)
        // List equality checks order and exact spelling, so "latestversion" and "latestVersion"
        // count as two separate topics.
        assertEquals(listOf("latestversion", "dofustream", "all", "latestVersion", app.packageName), MainActivity.topics)
    }
}
