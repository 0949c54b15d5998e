/*
 * Creates the notification channel, asks for notification permission, and posts notifications that
 * open either a URL or MainActivity. show checks the app setting and the channel first. It returns
 * a message for each case that blocks posting, or an empty string once posted. An image URL is
 * downloaded on the calling thread and shown as a big picture. Without a bitmap, the body is shown
 * as big text. isHostReachable is a separate DNS lookup and makes no connection.
 */
package app.stream

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dravorio.escape.labg.save.MainActivity
import compat.NotificationChannels
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.Locale

object NotificationHelper {
    @JvmStatic
    fun isHostReachable(host: String): Boolean {
        return try {
            val addresses = InetAddress.getAllByName(host)
            addresses.isNotEmpty() && addresses.any { !it.isLoopbackAddress && !it.isAnyLocalAddress && !it.hostAddress.isNullOrEmpty() }
        } catch (e: Throwable) {
            false
        }
    }

    /** Creates the channel and, on API 33+, asks for POST_NOTIFICATIONS when it is not granted yet. */
    fun ensurePermission(activity: Activity) {
        ensureChannel(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    fun ensureChannel(ctx: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = ctx.getSystemService(NotificationManager::class.java) ?: return
        // Creates the channel only when none is found, so repeated calls do not create it again.
        if (NotificationChannels.find(manager) == null) {
            val channel = NotificationChannels.create()
            NotificationChannels.configure(channel)
            manager.createNotificationChannel(channel)
        }
    }

    fun show(title: String, ctx: Context, body: String, action: String, url: String, imageUrl: String): String {
        ensureChannel(ctx)
        val helper = NotificationManagerCompat.from(ctx)
        if (!helper.areNotificationsEnabled()) {
            Log.w("StreamApp", "notifications disabled for app")
            return "App ki notifications system settings me band hain"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The inner SDK check repeats the outer one, so here the channel is always read. The
            // builder below posts to the same "general" id.
            val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) helper.getNotificationChannel("general") else null
            if (channel == null) return "Channel ban hi nahi raha"
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) return "Channel 'Match alerts' settings me band hai"
        }
        // Opens the URL only when action contains openurl after trimming and lowercasing ("
        // OpenURL " matches) and url starts with http, which also admits https. Otherwise a tap
        // brings MainActivity to the front, clearing the activities above it and reusing its
        // existing instance.
        val openIntent = if (action.trim().lowercase(Locale.ROOT).contains("openurl") && url.startsWith("http")) {
            Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            Intent(ctx, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification with an equal intent
        // updates the existing PendingIntent instead of adding another one.
        val pending = PendingIntent.getActivity(ctx, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(ctx, "general").apply {
            setSmallIcon(DrawableRes.ic_stat_notify)
            // This is the signed ARGB int 0xFF5B1FA8, an opaque accent color.
            setColor(-0xa4e058)
            setShowWhen(true)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // All defaults, which also sets the lights flag
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setContentIntent(pending)
        }
        // The connect and read timeouts are each 8 s. On the main thread the network call throws,
        // and a stream that cannot be decoded gives null. Both cases end up as a null bitmap and
        // the big-text style.
        val bitmap = if (imageUrl.startsWith("http")) {
            runCatching {
                (URL(imageUrl).openConnection() as HttpURLConnection).run {
                    connectTimeout = 8000
                    readTimeout = 8000
                    instanceFollowRedirects = true
                    inputStream.use { BitmapFactory.decodeStream(it) }
                }
            }.getOrElse { Log.w("StreamApp", "notification image failed"); null }
        } else null
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(bitmap)
            // Clearing the large icon in expanded view keeps the picture from appearing twice.
            style.bigLargeIcon(null as android.graphics.Bitmap?)
            style.setSummaryText(body)
            builder.setStyle(style)
        } else builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        // The id is the current time in milliseconds truncated to Int, so each call adds a
        // notification rather than replacing the last one. A SecurityException gives the
        // permission message, and any other failure returns its message.
        return runCatching { helper.notify(System.currentTimeMillis().toInt(), builder.build()); "" }
            .getOrElse { if (it is SecurityException) { Log.w("StreamApp", "POST_NOTIFICATIONS not granted"); "POST_NOTIFICATIONS permission nahi mili" } else { Log.w("StreamApp", "notification failed"); "Error: ${it.message}" } }
    }
}
