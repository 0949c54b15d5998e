package app.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.LiveStatus
import app.sports.SportEvent
import com.dravorio.escape.labg.save.data.ReminderReceiver

/**
 * Kickoff reminders: while reminders are on, each upcoming event of a favourite team gets an alarm
 * 15 minutes before its start that hands its title and league to ReminderReceiver; the others'
 * alarms are cancelled.
 */
object ReminderScheduler {
    @JvmStatic
    fun schedule(ctx: Context, events: List<SportEvent>) {
        val alarms = ctx.getSystemService(AlarmManager::class.java) ?: return
        val now = System.currentTimeMillis()
        for (event in events) {
            val intent = Intent(ctx, ReminderReceiver::class.java)
                .putExtra("title", event.title).putExtra("league", event.league)
            // One alarm per event id: a later start replaces it.
            val pending = PendingIntent.getBroadcast(
                ctx, event.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val at = event.startTime - 15 * 60_000L
            val wanted = FavoriteTeams.remindersState.value && event.state == LiveStatus.UPCOMING &&
                event.startTime > now && HomeRow(null, event, true).hasFavoriteTeam
            if (wanted) alarms.set(AlarmManager.RTC_WAKEUP, maxOf(at, now), pending) else alarms.cancel(pending)
        }
    }
}
