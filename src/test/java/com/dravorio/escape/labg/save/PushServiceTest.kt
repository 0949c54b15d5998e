/*
 * Builds FCM data messages, hands them directly to a PushService set up by Robolectric, and reads
 * the newest notification from the shadow NotificationManager. The tests expect the title and text
 * to come from the first non-blank of several key spellings, the channel to be "general", and a
 * missing title to fall back to the app name.
 */
package com.dravorio.escape.labg.save

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun push(vararg data: Pair<String, String>): Notification {
        // Only data fields are set, so the service has to build the notification itself from those
        // keys.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()
        Robolectric.setupService(PushService::class.java).onMessageReceived(message)
        // last() picks the newest notification and throws if the service posted none.
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    @Test
    fun dataMessageIsPostedWithTheFirstNonBlankKeys() {
        // "title" is blank, so "Title" supplies the title and "message" supplies the text.
        val n = push("title" to " ", "Title" to "Goal!", "message" to "Team A scores")
        assertEquals("Goal!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Team A scores", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("general", n.channelId)
    }

    @Test
    fun messageWithoutTitleUsesTheAppName() {
        val n = push("body" to "Kick-off in 5")
        assertEquals("Stream Scores", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
