/*
 * Calls ReminderReceiver.onReceive directly with hand-built intents and inspects what the shadow
 * NotificationManager has recorded. An intent with a title gives one "Starting soon" notification
 * whose text joins league and title with a middle dot. An intent without a title posts nothing.
 */
package com.dravorio.escape.labg.save.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so every read sees the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun reminderPostsStartingSoonWithLeagueAndTitle() {
        ReminderReceiver().onReceive(context, Intent().putExtra("title", "A vs B").putExtra("league", "Cup"))
        // single() also fails when more than one notification was posted.
        val n = notifications.single()
        assertEquals("Starting soon", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Cup · A vs B", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun reminderWithoutTitlePostsNothing() {
        ReminderReceiver().onReceive(context, Intent().putExtra("league", "Cup"))
        assertTrue(notifications.isEmpty())
    }
}
