/*
 * Runs MainActivity against a JDK HttpServer bound to a free loopback port, then checks feed
 * loading, the entrance banner, refresh on return, the cached start, the error state and
 * filtering. setUp starts the server, resets the process statics through startHost and points
 * every repository base URL at the server. Each request path is looked up in files and recorded in
 * requested. A test therefore fills events or files before calling startMain, which builds the
 * activity and opens the TV tab. Handlers run on the server's threads, while runUntil drives the
 * main looper and sleeps so background loads can finish.
 */
package com.dravorio.escape.labg.save

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.sports.FeedRepository
import app.sports.FeedUrlResolver
import app.sports.LeagueRepository
import app.sports.LogoRepository
import app.sports.ScoreboardRepository
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * The home screen on a feed served by a local server. One start of MainActivity per class: the
 * build runs each test class in a JVM of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class HomeScreenTest {
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from server.address.
     */
    protected val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** The server's files by path (text or bytes); any other path answers 404. */
    protected val files = HashMap<String, Any>()
    /**
     * The list is synchronized because server threads append to it while the test thread reads it.
     */
    protected val requested: MutableList<String> = Collections.synchronizedList(ArrayList())
    /** The feed server's events file; null answers 404. */
    protected var events: String?
        get() = files["/events.json"] as String?
        set(value) { if (value == null) files.remove("/events.json") else files["/events.json"] = value }

    /**
     * start_time is the current epoch second plus the offset, so -1800 means the game began half
     * an hour ago and 7200 means kickoff in two hours. category defaults to the league.
     */
    protected fun event(id: String, home: String, away: String, league: String, startOffsetSec: Long, status: String = "", category: String = league) =
        """{"id":"$id","title":"$home vs $away","team1":"$home","team2":"$away","category":"$category","league":"$league",""" +
            """"start_time":${System.currentTimeMillis() / 1000 + startOffsetSec},"status":"$status","links":[{"name":"HD","url":"http://127.0.0.1:9/$id.mp4"}]}"""

    protected fun feed(vararg events: String) = """{"events":[${events.joinToString(",")}]}"""

    @Before
    fun setUp() {
        // A ByteArray entry is sent as it is, and any other value is sent as the bytes of its
        // toString. A missing path gets 404 with length -1, which means no body.
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            val body = files[exchange.requestURI.path]?.let { it as? ByteArray ?: it.toString().toByteArray() }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        // The statics must be reset before any activity is built, and every test builds its
        // activity only after setUp returns.
        startHost(app)
        // Every base ends in a slash, so repositories append relative paths. The scoreboard base
        // adds "scoreboard/" on top.
        val base = "http://127.0.0.1:${server.address.port}/"
        FeedUrlResolver.base = base
        LeagueRepository.base = base
        LogoRepository.base = base
        ScoreboardRepository.base = base + "scoreboard/"
    }

    @After
    fun tearDown() = server.stop(0)

    /** Starts the app on its events list (the TV tab). */
    protected fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // The start shows another tab first. The test waits for the "TV" label and then switches
        // to the events list.
        runUntil(10) { "TV" in screenTexts(it.get()) }
        click(it.get(), "TV")
    }
}

class FeedLoadTest : HomeScreenTest() {
    /**
     * The time is cut to whole minutes because the date pattern below carries no seconds, and the
     * expected millis must match exactly.
     */
    private val kickoff = LocalDateTime.now(ZoneOffset.UTC).plusDays(2).withHour(18).withMinute(30).withSecond(0).withNano(0)

    @Test
    fun feedEventsShowOnTheHomeScreenAndExpiredOnesAreDropped() {
        // e3 ended three days ago as "final", and the list is expected to drop it. For e5,
        // start_time is swapped for a "date" string in dd/MM/yy HH:mm, which the repository must
        // parse.
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"),
            event("e2", "Kansas City Chiefs", "Buffalo Bills", "NFL", 7200),
            event("e3", "Miami Heat", "Chicago Bulls", "NBA", -3 * 86400, "final"),
            // A day/month date with a two-digit year, in place of the start time.
            event("e5", "Denver Nuggets", "Phoenix Suns", "NBA", 0).replace(Regex(""""start_time":\d+"""), """"date":"${kickoff.format(DateTimeFormatter.ofPattern("dd/MM/yy HH:mm"))}""""))
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Celtics" in it } }
        val texts = screenTexts(main).joinToString("\n")
        assertTrue(texts, "Celtics" in texts && "Chiefs" in texts)
        assertFalse(texts, "Miami Heat" in texts)
        // The parsed e5 start must equal the kickoff read as UTC, in epoch millis.
        assertEquals(kickoff.toEpochSecond(ZoneOffset.UTC) * 1000, FeedRepository.cachedEvents.first { it.id == "e5" }.startTime)
    }
}

class PromoBannerTest : HomeScreenTest() {
    @Test
    fun theEntranceBannerShowsOverTheStartAndGoesOnceTheFirstLoadEnds() {
        // The feed answers only once the test has seen the banner, so the first load is still running.
        val answer = CountDownLatch(1)
        // This more specific context takes /events.json away from the "/" handler. It blocks a
        // server thread on the latch, so the first load stays pending.
        server.createContext("/events.json") { exchange ->
            answer.await()
            val body = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The check runs right after setup, with no wait, while the feed request is still blocked.
        assertTrue(screenTexts(main).joinToString("\n"), "LIVE SPORT, ONE TAP" in screenTexts(main))
        answer.countDown()
        runUntil(20) { "LIVE SPORT, ONE TAP" !in screenTexts(main) }
        assertFalse(screenTexts(main).joinToString("\n"), "LIVE SPORT, ONE TAP" in screenTexts(main))
    }
}

class FeedRefreshTest : HomeScreenTest() {
    @Test
    fun returningAfterHalfAMinuteShowsTheChangedFeed() {
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"))
        val controller = startMain()
        runUntil(20) { screenTexts(controller.get()).any { "Celtics" in it } }
        events = feed(event("e4", "Denver Nuggets", "Phoenix Suns", "NBA", 3600))
        // The activity is stopped after events changes. idleFor then advances the looper clock by
        // 31 seconds, more than half a minute, before the resume.
        controller.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        controller.start().resume()
        runUntil(20) { screenTexts(controller.get()).any { "Nuggets" in it } }
        assertTrue(screenTexts(controller.get()).joinToString("\n"), screenTexts(controller.get()).any { "Nuggets" in it })
    }
}

class CachedStartTest : HomeScreenTest() {
    @Test
    fun startWithTheServerDownShowsTheCachedEvents() {
        // What an earlier run left in the cache prefs; the server now answers nothing.
        app.getSharedPreferences("sportstream_cache", 0).edit()
            .putString("events_json", feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")))
            .putLong("saved_at", System.currentTimeMillis() - 60_000).commit()
        // events is null here, so the server answers 404, and only the cached prefs can supply
        // rows.
        val main = startMain().get()
        // The list shows the loader's error only while it has no rows; here it keeps the cached ones.
        runUntil(20) { screenTexts(main).any { "Celtics" in it } }
        assertTrue(screenTexts(main).joinToString("\n"), screenTexts(main).any { "Celtics" in it })
    }
}

class FeedErrorTest : HomeScreenTest() {
    @Test
    fun withNothingCachedAFailedLoadShowsItsMessageAndRefreshReplacesIt() {
        // No events file exists, so the first load fails and the error message shows.
        val main = startMain().get()
        runUntil(20) { "CAN'T REACH THE FEED" in screenTexts(main) }
        assertTrue(screenTexts(main).joinToString("\n"), "CAN'T REACH THE FEED" in screenTexts(main))
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"))
        clickAny("Refresh")
        runUntil(20) { screenTexts(main).any { "Celtics" in it } }
        val texts = screenTexts(main)
        assertTrue(texts.joinToString("\n"), texts.any { "Celtics" in it } && "CAN'T REACH THE FEED" !in texts)
    }
}

class SearchAndChipsTest : HomeScreenTest() {
    @Test
    fun aLeagueChipAndASearchQueryFilterTheList() {
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"),
            event("e2", "Denver Nuggets", "Phoenix Suns", "NBA", 3600),
            event("e3", "Kansas City Chiefs", "Buffalo Bills", "NFL", 7200))
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Chiefs" in it } }
        click(main, "NFL")
        // With no condition, runUntil always waits the full two seconds so the filter can
        // recompose.
        runUntil(2)
        var texts = screenTexts(main).joinToString("\n")
        assertTrue(texts, "Chiefs" in texts && "Celtics" !in texts)
        // ALL clears the league filter first, so only the search query below narrows the list.
        click(main, "ALL")
        clickAny("Search")
        runUntil(2)
        typeText("nuggets")
        runUntil(2)
        texts = screenTexts(main).joinToString("\n")
        assertTrue(texts, "Nuggets" in texts && "Celtics" !in texts && "Chiefs" !in texts)
    }
}
