package com.dravorio.escape.labg.save

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import com.dravorio.escape.labg.save.data.ReminderReceiver
import com.dravorio.escape.labg.save.player.PlayerActivity
import app.sports.FavoriteTeams
import app.stream.AdManager
import app.stream.AppState
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Starts the app under Robolectric doing only the host's part (see README):
 * -Dlaunch=main (default) | player (-Devent_id, -Dserver_index; after the main start) | push (-Dpush=key=value,key=value) | reminder (-Dtitle, -Dleague);
 * -Dseconds=N how long to let it run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val seconds = System.getProperty("seconds", "5").toLong()

    @Test
    fun launch() {
        ShadowLog.stream = System.out
        startHost(app)
        when (System.getProperty("launch", "main")) {
            "player" -> {
                // As in the app: MainActivity loads the feed first, then the player opens on one of its events.
                Robolectric.buildActivity(MainActivity::class.java).setup()
                runUntil(seconds)
                // A second: its top bar still shows (the stub server has no media, so it fails once ExoPlayer's retries end).
                val player = show(Intent(app, PlayerActivity::class.java)
                    .putExtra("event_id", System.getProperty("event_id", ""))
                    .putExtra("server_index", System.getProperty("server_index", "0").toInt()), PlayerActivity::class.java, 1)
                println("PLAYING: ${player.player?.currentMediaItem?.localConfiguration?.uri}")
            }
            "push" -> {
                val data = System.getProperty("push", "").split(',').filter { '=' in it }
                    .associate { it.substringBefore('=').trim() to it.substringAfter('=') }
                Robolectric.setupService(PushService::class.java)
                    .onMessageReceived(RemoteMessage.Builder("launcher@fcm.googleapis.com").setData(data).build())
            }
            "reminder" -> ReminderReceiver().onReceive(app, Intent()
                .putExtra("title", System.getProperty("title", "")).putExtra("league", System.getProperty("league", "")))
            else -> {
                show(Intent(app, MainActivity::class.java), MainActivity::class.java)
                println("START: cache prefs ${AppState.cachePrefs != null}, favourites ${FavoriteTeams.favoriteTeamsState.value}, " +
                    "analytics ${AppState.analytics != null}, ads '${AdManager.adStatus.value}', topics ${MainActivity.topics}")
            }
        }
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications) {
            println("NOTIFICATION: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }

    private fun <T : Activity> show(intent: Intent, type: Class<T>, seconds: Long = this.seconds): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        runUntil(seconds)
        // -Dtab=TV: then opens that tab (the events list) and lets it run a second.
        System.getProperty("tab")?.let { click(activity, it); runUntil(1) }
        val root = activity.window.decorView
        screenTexts(activity).forEach { println("SCREEN: $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/${type.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${file.absolutePath}")
        return activity
    }
}
