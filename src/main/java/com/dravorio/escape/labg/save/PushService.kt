/*
 * Builds a notification from each FCM message by checking the notification block and several
 * alternative data keys in a fixed order.
 */
package com.dravorio.escape.labg.save

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.stream.NotificationHelper

/**
 * Turns incoming FCM messages into visible notifications.
 */
class PushService : FirebaseMessagingService() {

    /**
     * New tokens are neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
    }

    /** Notification fields win; otherwise values come from the data payload. */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // If no title is found the app name is used, while a missing body stays "".
        val title  = message.notification?.title
            ?: data.firstNonBlank("title", "Title", "notification_title")
                .ifEmpty { getString(R.string.app_name) }
        val body   = message.notification?.body
            ?: data.firstNonBlank("body", "Body", "message", "Message", "notification_body")
        val screen = data.firstNonBlank("activity", "Activity", "screen", "type")
        val link   = data.firstNonBlank("url", "Url", "URL", "link", "web")
        // Here data keys win over the notification's image, which is the reverse of the order used
        // for title and body.
        val imageUrl = data.firstNonBlank(
            "imgUrl", "image", "Image", "image_url", "imageUrl", "icon"
        ).ifEmpty { message.notification?.imageUrl?.toString().orEmpty() }

        NotificationHelper.show(title, this, body, screen, link, imageUrl)
    }

    companion object {
        /**
         * Key order sets the priority, and whitespace-only values are skipped. For example
         * {"title":" ","Title":"A"} gives "A", and no match gives "".
         */
        fun Map<String, String>.firstNonBlank(vararg keys: String): String {
            for (k in keys) {
                val v = get(k)
                if (!v.isNullOrBlank()) return v
            }
            return ""
        }
    }
}
