package app.stream

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.dravorio.escape.labg.save.MainActivity
import compat.NotificationChannels
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.Locale

object NotificationHelper {
    /**
     * True only if the host resolves to at least one address that is neither loopback nor
     * wildcard; any lookup failure, even an Error, yields false.
     */
    fun isHostReachable(host: String): Boolean {
        return try {
            val addresses = InetAddress.getAllByName(host)
            addresses.isNotEmpty() && addresses.any { !it.isLoopbackAddress && !it.isAnyLocalAddress && !it.hostAddress.isNullOrEmpty() }
        } catch (e: Throwable) {
            false
        }
    }

    fun ensureChannel(ctx: Context) {
        // Notification channels exist only from API 26 (O); below that nothing is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = ctx.getSystemService(NotificationManager::class.java) ?: return
        // A channel is created only when none is found, so repeat calls leave an existing channel
        // alone.
        if (NotificationChannels.find(manager) == null) {
            com.google.android.gms.ads.internal.util.a_2.u()
            val channel = NotificationChannels.create()
            NotificationChannels.configure(channel)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Returns an empty string on success, otherwise a non-empty message saying why nothing was
     * posted.
     */
    fun sendNotification(title: String, ctx: Context, body: String, action: String, url: String, imageUrl: String): String {
        ensureChannel(ctx)
        val helper = v1.U_2(ctx)
        val manager = helper.b
        if (!v1.N_2.a(manager)) {
            Log.w("StreamApp", "notifications disabled for app")
            return "App ki notifications system settings me band hain"
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= 26) v1.O_2.i(manager, "general") else null
            if (channel == null) return "Channel ban hi nahi raha"
            // Importance 0 is IMPORTANCE_NONE, meaning the user has blocked this channel.
            if (channel.importance == 0) return "Channel 'Match alerts' settings me band hai"
        }
        // The URL opens in an external viewer only for an "openurl" action with an http(s) URL;
        // anything else brings the existing MainActivity to the top.
        val openIntent = if (action.trim().lowercase(Locale.ROOT).contains("openurl") && url.startsWith("http")) {
            Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            Intent(ctx, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent instead of
        // adding another.
        val pending = PendingIntent.getActivity(ctx, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = v1.D_2(ctx, "general").apply {
            t.icon = DrawableRes.ic_stat_notify
            p = -0xa4e058
            n = true
            e = v1.D_2.b(title)
            f = v1.D_2.b(body)
            c(true)
            j = 1
            t.defaults = -1
            // Lights flag that comes with the all-defaults setting
            t.flags = t.flags or 1
            g = pending
        }
        // The download blocks the calling thread, with 8 s connect and read timeouts; any failure
        // falls back to the text-only style.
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
            // The large icon is scaled to the platform large-icon size, while the expanded picture
            // keeps the full bitmap.
            builder.h = IconCompat.createWithBitmap(NotificationCompat.reduceLargeIconSize(builder.a, bitmap))
            val style = v1.w_2()
            style.d = IconCompat.createWithBitmap(bitmap)
            style.e = null
            style.f = true
            style.b = v1.D_2.b(body)
            style.c = true
            builder.d(style)
        } else builder.d(v1.x_2().apply { d = v1.D_2.b(body) })
        // The current time truncated to Int is the notification id, so successive sends post
        // separate notifications. A SecurityException means POST_NOTIFICATIONS is missing; other
        // failures return their message.
        return runCatching { helper.a(builder.a(), System.currentTimeMillis().toInt()); "" }
            .getOrElse { if (it is SecurityException) { Log.w("StreamApp", "POST_NOTIFICATIONS not granted"); "POST_NOTIFICATIONS permission nahi mili" } else { Log.w("StreamApp", "notification failed"); "Error: ${it.message}" } }
    }
}
