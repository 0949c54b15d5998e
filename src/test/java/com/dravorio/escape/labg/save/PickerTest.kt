/*
 * Drives the event detail's stream picker through HomeScreenTest's local feed server. Each test
 * sets `events` and `files`, opens the detail with openPicker, and then waits on screen texts with
 * runUntil before it clicks or asserts. PickerTest adds a live event whose links field names a
 * links file, plus an encoder for the feed's substituted base64. The subclasses cover choosing a
 * server, the several link forms, an empty list, a failed fetch with retry, the two-minute recheck
 * and going back to the list.
 */
package com.dravorio.escape.labg.save

import android.os.Looper
import app.sports.FeedRepository
import com.dravorio.escape.labg.save.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

/**
 * The event detail and its stream picker, on events whose servers come from a links file of
 * their own on the feed server (links/<id>.json; null answers 404).
 */
abstract class PickerTest : HomeScreenTest() {
    /** A live event whose servers are in its links file. */
    protected fun linkedEvent(id: String) = event(id, "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")
        .replace(""""links":[{"name":"HD","url":"http://127.0.0.1:9/$id.mp4"}]""", """"links":"links/$id.json"""")

    /** Starts the app and opens the event's picker. */
    protected fun openPicker(): MainActivity {
        val main = startMain().get()
        // The button is found by its text, so the test waits until the loaded feed shows it before
        // clicking.
        runUntil(20) { "WATCH LIVE" in screenTexts(main) }
        click(main, "WATCH LIVE")
        return main
    }

    /** The feed's encoding of a file: base64 with its letters substituted (what PayloadDecoder undoes). */
    protected fun encoded(text: String): String {
        // Two alphabets of equal length: a letter's position in `mapped` selects the letter at
        // that same position in `plain`.
        val plain = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val mapped = "EGMNKABUVCDYHLIFPOZQSRWTXJ"
        // The text's UTF-8 bytes become unpadded base64, and each character is then mapped on its
        // own; digits, '+' and '/' are not in `mapped` and pass through unchanged.
        return Base64.getEncoder().withoutPadding().encodeToString(text.toByteArray()).map { c ->
            val i = mapped.indexOf(c.uppercaseChar())
            // A letter keeps its case: the uppercase form is looked up, and the result is
            // lowercased again when the input was lowercase.
            if (i < 0) c else if (c.isUpperCase()) plain[i] else plain[i].lowercaseChar()
        }.joinToString("")
    }
}

class StreamPickerTest : PickerTest() {
    @Test
    fun pickingTheSecondServerStartsThePlayerOnIt() {
        // The single HD link is replaced by two named servers, so "Server SD" is at position 1.
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")
            .replace(""""links":[{"name":"HD","url":"http://127.0.0.1:9/e1.mp4"}]""",
                """"links":[{"name":"Server HD","url":"http://127.0.0.1:9/hd.mp4"},{"name":"Server SD","url":"http://127.0.0.1:9/sd.mp4"}]"""))
        val main = openPicker()
        runUntil(20) { "Server SD" in screenTexts(main) }
        click(main, "Server SD")
        // peek only looks at the pending start; the next line consumes it.
        runUntil(5) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("e1", intent.getStringExtra("event_id"))
        // server_index is the zero-based position of the chosen server, so the second one gives 1.
        assertEquals(1, intent.getIntExtra("server_index", -1))
        // Back from the player the interstitial is asked for again: none is loaded, so another preload.
        val before = loadTries()
        // Handing back a cancelled result acts as returning from the player, which triggers the
        // interstitial request that loadTries counts.
        shadowOf(main).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null)
        runUntil(2)
        assertTrue(loadTries() > before)
    }
}

class LinksFileTest : PickerTest() {
    @Test
    fun anEncodedLinksFileListsItsThreeLinkFormsAsServers() {
        events = feed(linkedEvent("e1"))
        // A plain URL, a link whose payload is a JSON object, and a pipe-encoded link with its headers.
        files["/links/e1.json"] = encoded("""["http://127.0.0.1:9/plain.mp4",""" +
            """{"name":"Token","link":{"channel":"one"},"tokenApi":"http://127.0.0.1:9/token"},""" +
            """"Backup|http://127.0.0.1:9/backup.mpd|Referer=http://example.test/",""" +
            // Inline control params (embed, type) mark a link as embed and are not sent as headers.
            """"Web|http://127.0.0.1:9/web.mp4|embed=true&type=embed",""" +
            """{"name":"Frame","link":"http://127.0.0.1:9/frame.mp4|embed=true&type=embed","sniff":"yes"}]""")
        val main = openPicker()
        runUntil(20) { "Backup" in screenTexts(main) }
        val texts = screenTexts(main)
        // The plain URL has no name, and the test expects it to be listed as "Server 1".
        assertTrue(texts.toString(), "Server 1" in texts && "Token" in texts && "Backup" in texts)
        // drop(3) leaves the "Web" and "Frame" entries; both should be embed links whose control
        // params did not turn into headers.
        assertEquals(listOf(true, true), FeedRepository.getEventLinks("e1").drop(3).map { it.isEmbed && it.headers.isEmpty() })
        click(main, "Token")
        runUntil(5) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("e1", intent.getStringExtra("event_id"))
        // "Token" is the second entry in the file, so its index is 1.
        assertEquals(1, intent.getIntExtra("server_index", -1))
    }
}

class NoStreamTest : PickerTest() {
    @Test
    fun anEventWithoutLinksShowsNoStream() {
        events = feed(linkedEvent("e1"))
        // Served unencoded, like the files in the later tests, so the picker is expected to accept
        // plain JSON as well.
        files["/links/e1.json"] = "[]"
        val main = openPicker()
        runUntil(20) { "NO STREAM" in screenTexts(main) }
        assertTrue(screenTexts(main).toString(), "No streams available for this match yet" in screenTexts(main))
    }
}

class FetchErrorTest : PickerTest() {
    @Test
    fun aFailedFetchShowsItsErrorAndRetryFetchesAgain() {
        events = feed(linkedEvent("e1"))
        // No links file is set, so the fetch gets a 404 and the detail shows its error.
        val main = openPicker()
        runUntil(20) { "Couldn't load streams" in screenTexts(main) }
        assertTrue(screenTexts(main).toString(), "NO STREAM" in screenTexts(main))
        // The file only appears after the failure, so the list can only reach the screen through
        // Retry.
        files["/links/e1.json"] = """[{"name":"Server HD","url":"http://127.0.0.1:9/hd.mp4"}]"""
        click(main, "Retry")
        runUntil(20) { "Server HD" in screenTexts(main) }
        assertFalse(screenTexts(main).toString(), "NO STREAM" in screenTexts(main))
    }
}

class RecheckTest : PickerTest() {
    // Compose effects delay on the main looper's clock (not the wall clock), so idleFor reaches the 2 minutes.
    init { System.setProperty("kotlinx.coroutines.main.delay", "true") }

    @Test
    fun theOpenDetailChecksItsServersAgainEveryTwoMinutes() {
        events = feed(linkedEvent("e1"))
        files["/links/e1.json"] = """[{"name":"Server HD","url":"http://127.0.0.1:9/hd.mp4"}]"""
        val main = openPicker()
        runUntil(20) { "Server HD" in screenTexts(main) }
        files["/links/e1.json"] = """[{"name":"Server HD","url":"http://127.0.0.1:9/hd.mp4"},{"name":"Server SD","url":"http://127.0.0.1:9/sd.mp4"}]"""
        // 60 s on the main looper's clock is short of the 2-minute recheck, so the added server
        // must not show yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // Lets pending work run, so a recheck that came too early would show up in the next
        // assertion.
        runUntil(3)
        assertFalse("Server SD" in screenTexts(main))
        // 60 + 61 = 121 s, just past the 120 s interval, so the recheck fetches the file that now
        // has two servers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        runUntil(20) { "Server SD" in screenTexts(main) }
        assertTrue(screenTexts(main).toString(), "Server SD" in screenTexts(main))
    }
}

class DetailBackTest : PickerTest() {
    @Test
    fun backFromTheDetailReturnsToTheList() {
        events = feed(linkedEvent("e1"))
        files["/links/e1.json"] = """[{"name":"Server HD","url":"http://127.0.0.1:9/hd.mp4"}]"""
        val main = openPicker()
        runUntil(20) { "Server HD" in screenTexts(main) }
        // Back is sent through the activity's dispatcher, the same path a back press takes.
        main.onBackPressedDispatcher.onBackPressed()
        runUntil(5) { "Server HD" !in screenTexts(main) }
        assertFalse("Server HD" in screenTexts(main))
        assertTrue(screenTexts(main).toString(), "WATCH LIVE" in screenTexts(main))
    }
}
