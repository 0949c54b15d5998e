package com.dravorio.escape.labg.save

import android.app.Activity
import app.sports.DateUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Date

/**
 * Scores, scoreboard, league extras and the day strip on files served by a local server: the feed,
 * its score file, the scoreboard ("vendor") files and the league files, by path. One start of
 * MainActivity per class.
 */
abstract class ScoresScreenTest : HomeScreenTest() {
    protected val now = System.currentTimeMillis()
    // Rows are listed under their start date (UTC here), so the fixture's times stay within today
    // whatever the hour: at most half an hour back and two hours ahead, less near midnight.
    private val sinceMidnight = now / 1000 % 86400
    private val earlier = minOf(1800L, sinceMidnight / 2)
    private val later = minOf(7200L, (86400 - sinceMidnight) / 2)

    protected fun game(away: String, home: String, startOffsetSec: Long, status: String, awayScore: Int, homeScore: Int) =
        """{"away":"$away","home":"$home","startsAtMs":${now + startOffsetSec * 1000},"status":"$status","awayScore":$awayScore,"homeScore":$homeScore}"""

    /** Two live NBA events and a scoreboard of two games today and one tomorrow. */
    protected fun serveNba() {
        files["/events.json"] = """{"events":[${event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -earlier, "live", "Basketball")},""" +
            "${event("e2", "Denver Nuggets", "Phoenix Suns", "NBA", later, category = "Basketball")}]}"
        files["/scoreboard/nba.json"] = """{"g1":${game("LAL", "BOS", -earlier, "live", 104, 98)},""" +
            """"g2":${game("PHX", "DEN", -2 * earlier, "live", 61, 55)},"g3":${game("NYK", "MIA", 86400, "scheduled", 0, 0)}}"""
    }

    protected fun startOnScores(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        runUntil(10) { "TV" in screenTexts(it) }
    }

    /** Opens the Scores tab on the NBA chip once the games are in. */
    protected fun openNbaScores(main: Activity) {
        click(main, "SCORES")
        runUntil(10) { "NBA" in screenTexts(main) }
        click(main, "NBA")
        runUntil(20) { "BOS" in screenTexts(main) }
    }

    protected fun texts(main: Activity) = screenTexts(main).joinToString("\n")
}

class LiveScoresTest : ScoresScreenTest() {
    @Test
    fun theScoreFileMakesAnEventLiveAndPutsItsScoreOnTheCard() {
        serveNba()
        files.remove("/scoreboard/nba.json")
        // e2 starts later today by the feed; its score says it is on.
        files["/score.json"] = """{"e1":{"h":"98","a":"104","s":"Q4","l":true,"f":false},"e2":{"h":"55","a":"61","s":"Q2","l":true,"f":false}}"""
        val main = startOnScores()
        click(main, "TV")
        runUntil(20) { "61\u201355" in screenTexts(main) }
        assertTrue(texts(main), "104\u201398" in screenTexts(main) && "61\u201355" in screenTexts(main))
    }
}

class ScoreboardGamesTest : ScoresScreenTest() {
    @Test
    fun theScoresTabListsTodaysScoreboardGamesWithTheirScores() {
        serveNba()
        val main = startOnScores()
        openNbaScores(main)
        val texts = screenTexts(main)
        // Today's two games with their scores; tomorrow's game is not on today's list.
        assertTrue(texts.joinToString("\n"), listOf("BOS", "LAL", "DEN", "PHX", "104", "98").all { it in texts })
        assertFalse(texts.joinToString("\n"), "NYK" in texts)
    }
}

class DayFilterTest : ScoresScreenTest() {
    @Test
    fun choosingTomorrowShowsOnlyTomorrowsGame() {
        serveNba()
        val main = startOnScores()
        openNbaScores(main)
        val tomorrow = DateUtils.localIsoFormat().format(Date(now + 86_400_000))
        // The day strip's cells read "Today", "Thu", ...
        click(main, DateUtils.formatDate(tomorrow, "EEE"))
        runUntil(10) { "NYK" in screenTexts(main) }
        val texts = screenTexts(main)
        assertTrue(texts.joinToString("\n"), "NYK" in texts && "MIA" in texts)
        assertFalse(texts.joinToString("\n"), "BOS" in texts)
    }
}

class LeagueExtrasTest : ScoresScreenTest() {
    @Test
    fun tableStatsAndMatchDetailShowTheLeagueFiles() {
        serveNba()
        files["/leagues/nba/standings.json"] = """[{"title":"East","columns":["W","L"],"rows":[{"team":"Boston Celtics","values":["30","10"]},{"team":"Miami Heat","values":["20","20"]}]},""" +
            """{"title":"West","columns":["W","L"],"rows":[{"team":"Los Angeles Lakers","values":["24","16"]}]}]"""
        files["/leagues/nba/injuries.json"] = """[{"player":"Kristaps Porzingis","team":"Boston Celtics","position":"C","status":"out"},""" +
            """{"player":"Jimmy Butler","team":"Miami Heat","position":"F","status":"q"}]"""
        files["/leagues/nba/leaders.json"] = """[{"category":"Points","unit":"PPG","rows":[{"player":"Jayson Tatum","team":"Boston Celtics","display":"28.1","fraction":1}]}]"""
        val main = startOnScores()
        openNbaScores(main)
        click(main, "TABLE")
        runUntil(20) { "WEST" in screenTexts(main) }
        assertTrue(texts(main), listOf("EAST", "WEST", "Boston Celtics", "Miami Heat").all { it in screenTexts(main) })
        click(main, "STATS")
        runUntil(10) { "Jayson Tatum" in screenTexts(main) }
        assertTrue(texts(main), listOf("LEADERS", "INJURIES", "POINTS", "Jayson Tatum", "28.1").all { it in screenTexts(main) })
        // The Lakers at Celtics game's detail: both teams' rows (first group that holds one) and their injuries.
        click(main, "SCORES")
        runUntil(10) { "BOS" in screenTexts(main) }
        click(main, "BOS")
        runUntil(20) { "Kristaps Porzingis" in screenTexts(main) }
        val detail = screenTexts(main)
        assertTrue(detail.joinToString("\n"), listOf("Los Angeles Lakers at Boston Celtics", "IN THE TABLE", "24", "30", "Kristaps Porzingis").all { it in detail })
        assertFalse(detail.joinToString("\n"), "Jimmy Butler" in detail)
    }
}

class StatsEmptyTest : ScoresScreenTest() {
    @Test
    fun missingLeagueFilesShowTheEmptyStates() {
        serveNba()
        val main = startOnScores()
        openNbaScores(main)
        click(main, "TABLE")
        runUntil(20) { "No table yet" in screenTexts(main) }
        assertTrue(texts(main), "No table yet" in screenTexts(main))
        click(main, "STATS")
        runUntil(10) { "Nothing filed yet" in screenTexts(main) }
        assertTrue(texts(main), "Nothing filed yet" in screenTexts(main))
    }
}
