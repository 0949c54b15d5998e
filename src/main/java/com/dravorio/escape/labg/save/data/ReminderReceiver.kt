/*
 * Turns a reminder broadcast into a notification, putting the league before the event title when
 * one is given.
 */
package com.dravorio.escape.labg.save.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.stream.NotificationHelper

/** Shows a "Starting soon" notification for a scheduled reminder. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        val title = intent.getStringExtra("title").orEmpty()
        val league = intent.getStringExtra("league").orEmpty()
        // With no title nothing is shown. League "L" and title "A vs B" give the body "L · A vs
        // B".
        if (title.isEmpty()) return
        val text = if (league.isNotEmpty()) "$league · $title" else title
        NotificationHelper.show(
            title = "Starting soon",
            ctx = ctx,
            body = text,
            action = "",
            url = "",
            imageUrl = "",
        )
    }
}
