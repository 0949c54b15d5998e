package compat

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's one notification channel, "general" ("Match alerts"). */
object NotificationChannels {
    fun find(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel("general")

    fun create(): NotificationChannel = NotificationChannel("general", "Match alerts", NotificationManager.IMPORTANCE_HIGH)

    fun configure(channel: NotificationChannel) {
        channel.description = "Match alerts"
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
