package com.dravorio.escape.labg.save

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.sports.FavoriteTeams
import app.sports.FeedUrlResolver
import app.sports.TeamCatalog
import com.dravorio.escape.labg.save.data.ReminderReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** My Teams, reminders, logos and the data source, on files served next to the events. */
abstract class FavoritesTest : HomeScreenTest() {
    protected val favPrefs get() = app.getSharedPreferences("sportstream_fav", 0)
}

class MyTeamsTest : FavoritesTest() {
    @Test
    fun markedTeamsStayAfterARestartAndMyTeamsShowsOnlyTheirEvents() {
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"),
            event("e2", "Denver Nuggets", "Phoenix Suns", "NBA", -600, "live"),
            event("e3", "Kansas City Chiefs", "Buffalo Bills", "NFL", 7200))
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Chiefs" in it } }
        clickAny("My teams")
        runUntil(5) { "My Teams" in screenTexts(main) }
        clickLast("NBA")
        runUntil(5) { "Celtics" in screenTexts(main) }
        clickLast("Celtics")
        clickLast("Nuggets")
        runUntil(5) { "Following 2" in screenTexts(main) }
        clickLast("DONE")
        runUntil(5) { "MY TEAMS · 2" in screenTexts(main) }
        click(main, "MY TEAMS · 2")
        runUntil(5) { screenTexts(main).none { "Chiefs" in it } }
        val texts = screenTexts(main).joinToString("\n")
        assertTrue(texts, "Celtics" in texts && "Nuggets" in texts && "Chiefs" !in texts)
        // A new process reads the marked teams back from the prefs.
        FavoriteTeams.prefs = null
        FavoriteTeams.favoriteTeamsState.value = emptySet()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(setOf("Boston Celtics", "Denver Nuggets"), FavoriteTeams.getFavoriteTeams())
    }
}

class RemindersTest : FavoritesTest() {
    @Test
    fun turningRemindersOnSchedulesTheFavouritesKickoffAndTheAlarmPostsStartingSoon() {
        favPrefs.edit().putStringSet("teams", setOf("Kansas City Chiefs")).putBoolean("reminders", false).commit()
        events = feed(event("e3", "Kansas City Chiefs", "Buffalo Bills", "NFL", 7200),
            event("e4", "Miami Heat", "Chicago Bulls", "NBA", 3600))
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Chiefs" in it } }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun reminders() = alarms.scheduledAlarms.filter { a -> a.operation?.let { shadowOf(it).savedIntent.component?.className } == ReminderReceiver::class.java.name }
        assertTrue(reminders().isEmpty())
        clickAny("My teams")
        runUntil(5) { "Remind me before kickoff" in screenTexts(main) }
        clickLast("Remind me before kickoff")
        runUntil(5) { reminders().isNotEmpty() }
        assertTrue(favPrefs.getBoolean("reminders", false))
        // One alarm, for the favourite's game only, 15 minutes before its kickoff two hours away.
        val alarm = reminders().single()
        assertEquals(7200.0 - 900, (alarm.triggerAtTime - System.currentTimeMillis()) / 1000.0, 60.0)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        alarms.fireAlarm(alarm)
        runUntil(5) { posted.allNotifications.isNotEmpty() }
        val n = posted.allNotifications.single()
        assertEquals("Starting soon", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("NFL · Kansas City Chiefs vs Buffalo Bills", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}

class TeamLogosTest : FavoritesTest() {
    @Test
    fun aServedLogoMapShowsOnTheCardsAndTheTeamsAreLearned() {
        files["/leagues/nba/logos.json"] = """{"BOS":"${FeedUrlResolver.base}logos/bos.png"}""".toByteArray()
        files["/logos/bos.png"] = File("stubs/feed/logos/bos.png").readBytes()
        // The feed's own logo is not an http URL, so the card falls back to the served map.
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")
            .replace(""""team1":""", """"logo1":"celtics.png","team1":"""))
        val main = startMain().get()
        // Reading the screen lays it out, and the lazy list composes its cards while measuring.
        runUntil(40) { screenTexts(main).isNotEmpty() && "/logos/bos.png" in requested }
        assertTrue(requested.toString(), "/logos/bos.png" in requested)
        // Learned as "logo|league", the league after the bar where My Teams reads it.
        val learned = JSONObject(favPrefs.getString("learned", "{}")!!)
        assertEquals("celtics.png|NBA", learned.optString("Boston Celtics"))
        // A later entry with a logo and no league keeps the league already learned.
        val map = hashMapOf("Miami Heat" to "|NBA")
        FavoriteTeams.mergeTeamEntry(map, kotlin.jvm.internal.Ref.BooleanRef(), "Miami Heat", "heat.png", "")
        assertEquals("heat.png|NBA", map["Miami Heat"])
    }

    @Test
    fun catalogLookupsFindAliasesAndLeagueKeys() {
        assertEquals("Golden State Warriors", TeamCatalog.findTeam("gs", "NBA")?.name)
        assertEquals("Athletics", TeamCatalog.findTeam("oak", "MLB")?.name)
        assertEquals("Atlanta Hawks", TeamCatalog.findTeamByLeagueName("atl", "nba")?.name)
        assertEquals(listOf("Boston Celtics"), TeamCatalog.groupTeamsByAlias(mapOf("C's" to "nba|bos"))["c's"]?.map { it.name })
        // In a WNBA context a name that only starts with a city is that city's WNBA team, not its NBA one.
        assertEquals("WNBA Chicago Sky", TeamCatalog.findTeam("Chicago Sky Women", "WNBA")?.let { "${it.league} ${it.name}" })
    }
}

class DataSourceTest : FavoritesTest() {
    @Test
    fun theServedTeamMapAndExtraTopicsAreTakenIn() {
        files["/source.json"] = """{"teams":{"c's":"NBA|BOS"},"topics":["match-alerts"," "]}""".toByteArray()
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"))
        startMain()
        runUntil(20) { "match-alerts" in MainActivity.topics && TeamCatalog.primaryAliases.isNotEmpty() }
        assertEquals("match-alerts", MainActivity.topics.first())
        assertEquals("Boston Celtics", TeamCatalog.findTeam("c's", "NBA")?.name)
    }
}
