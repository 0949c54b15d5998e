/*
 * Robolectric checks of the home screen's start-up gates and extras: the offline and ad-blocker
 * screens, the config notice, the exit dialog, sharing, the hidden debug dialog, the notification
 * permission request and the native ad slot. Each class extends HomeScreenTest, so it gets the
 * local feed server, the statics reset and the HostSetup helpers that read and tap Compose
 * semantics nodes. ConnectionCheckTest removes chosen names from the JVM's hosts file before
 * MainActivity is built. Its retryLeaves then waits for the blocking screen, restores the file and
 * only after that taps the retry, so the second round of lookups succeeds.
 */
package com.dravorio.escape.labg.save

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import app.stream.AdManager
import com.velvovik.sdk.nativead.CASNativeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.Security

/**
 * The connection check on probes set up in the hosts file the JVM resolves from
 * (jdk.net.hosts.file): a test drops names from it before the start and puts them back before the
 * retry. Failed lookups are not cached, so the retry sees the restored file at once.
 */
abstract class ConnectionCheckTest : HomeScreenTest() {
    /**
     * The path comes from the jdk.net.hosts.file property when the test instance is built; if the
     * property is unset, File rejects the null path with a NullPointerException.
     */
    private val hosts = File(System.getProperty("jdk.net.hosts.file"))
    /**
     * This snapshot is taken before any edit. restoreHosts and the shutdown hook both write back
     * exactly this text.
     */
    private val original = hosts.readText()

    protected fun dropHosts(vararg names: String) {
        Security.setProperty("networkaddress.cache.negative.ttl", "0")
        // Puts the file back even when the JVM ends in the middle of a test.
        Runtime.getRuntime().addShutdownHook(Thread { hosts.writeText(original) })
        hosts.writeText(original.lines().filter { line -> names.none { line.endsWith(" $it") } }.joinToString("\n"))
    }

    @After
    fun restoreHosts() = hosts.writeText(original)

    /**
     * This builds MainActivity directly rather than through startMain, so no tab is clicked and
     * the gate screen is what shows. runUntil returns quietly on timeout, so the assertions after
     * each wait are what fail, and they print every screen text as the message.
     */
    protected fun retryLeaves(screenText: String, retry: String) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil(10) { screenText in screenTexts(main) }
        assertTrue(screenTexts(main).joinToString("\n"), screenText in screenTexts(main))
        // The file must be whole again before the tap, or the retry's lookups would fail again and
        // the gate would stay.
        restoreHosts()
        click(main, retry)
        // The root's "TV" tab label is the sign that the gate has given way to the normal screen.
        runUntil(10) { "TV" in screenTexts(main) }
        assertFalse(screenTexts(main).joinToString("\n"), screenText in screenTexts(main))
    }
}

class OfflineScreenTest : ConnectionCheckTest() {
    @Test
    fun noAnswerForGoogleShowsTheOfflineScreenAndRetryLeavesIt() {
        // With only this name unresolvable, the ad hosts still resolve, so the offline gate is the
        // one expected.
        dropHosts("www.google.com")
        retryLeaves("NO CONNECTION", "TRY AGAIN")
    }
}

class AdBlockerScreenTest : ConnectionCheckTest() {
    @Test
    fun unresolvableAdHostsShowTheAdBlockerScreenAndRetryLeavesIt() {
        // The last config asked for the check.
        app.getSharedPreferences("sportstream_cache", 0).edit().putBoolean("adblock_check", true).commit()
        dropHosts("googleads.g.doubleclick.net", "pagead2.googlesyndication.com", "app-measurement.com")
        retryLeaves("Ad Blocker Detected!", "I have turned it off")
    }
}

class NoticeTest : HomeScreenTest() {
    @Test
    fun theConfigNoticeShowsAndItsLinkOpensInTheBrowser() {
        // drop(1) removes the feed's opening brace, so the notice fields and "events" end up in
        // one object: {"message":…,"message_url":"…","events":[…]}.
        events = """{"message":"Final tonight","msg_visible":true,"message_url":"https://example.com/final",""" +
            feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live")).drop(1)
        val main = startMain().get()
        runUntil(20) { "Final tonight" in screenTexts(main) }
        click(main, "Final tonight")
        // This is the activity start the tap produced; if nothing was started, the value is null
        // and the next line throws.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/final", intent.dataString)
    }
}

class ExitDialogTest : HomeScreenTest() {
    @Test
    fun backAtTheRootAsksAndExitFinishes() {
        // The start shows the Scores tab, the root's first tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil(10) { "TV" in screenTexts(main) }
        // The dialog opens in a window of its own, so the waits and taps below search every window
        // through allTexts and clickAny, not main's decor view.
        main.onBackPressedDispatcher.onBackPressed()
        runUntil(5) { "Leaving so soon?" in allTexts() }
        assertTrue(allTexts().joinToString("\n"), "Stay" in allTexts())
        clickAny("Exit")
        assertTrue(main.isFinishing)
    }
}

class ShareTest : HomeScreenTest() {
    @Test
    fun shareSendsTheAppTextWithItsName() {
        val main = startMain().get()
        clickAny("Share")
        // The Share action starts a chooser, and the actual send intent sits inside it under
        // EXTRA_INTENT.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Watch live sports on " + main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

class DebugPanelTest : HomeScreenTest() {
    @Test
    fun theHiddenDebugDialogSendsATestNotification() {
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"))
        // The permission is granted first, so the test notification can be posted under
        // Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Celtics" in it } }
        // A long press on the top bar's title text is what opens the hidden dialog.
        longClickAny("KESTREL LIVE")
        runUntil(5) { "Debug info" in allTexts() }
        assertTrue(allTexts().joinToString("\n"), AdManager.adStatus.value in allTexts())
        clickAny("Send test notification")
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}

class NotificationPermissionTest : HomeScreenTest() {
    @Test
    fun theRootScreenAsksForNotifications() {
        val main = startMain().get()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // MainActivity's own request uses code 1; the screen's launcher has a registry code.
        assertNotEquals(1, request.requestCode)
    }
}

class NativeAdSlotTest : HomeScreenTest() {
    @Test
    fun withNoAdLoadedTheSlotUnderTheListShowsNothing() {
        events = feed(event("e1", "Boston Celtics", "Los Angeles Lakers", "NBA", -1800, "live"))
        val main = startMain().get()
        runUntil(20) { screenTexts(main).any { "Celtics" in it } }
        assertTrue(AdManager.isAdReady() && AdManager.casId.isNotEmpty())
        // Flattens the view tree depth-first, parent before children, so every view under the
        // decor view is checked.
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(views(main.window.decorView).none { it is CASNativeView })
    }
}
