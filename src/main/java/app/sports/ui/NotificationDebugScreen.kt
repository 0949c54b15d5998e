/*
 * Draws a scrollable debug panel of label and value rows covering notification permission, topics,
 * config, event count, vendor data, scores and ads, followed by optional feed and links sections,
 * the FCM token and action buttons. Every value comes in as a parameter except the vendor row,
 * which reads ScoreboardRepository directly each time this composes. The test, settings and close
 * clicks go straight to the caller's lambdas. The three copy actions write plain text to the
 * system clipboard through the passed context. The feed and links sections appear only when their
 * strings are non-empty.
 */
package app.sports.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.ScoreboardRepository

// The outline the panel's secondary buttons take: the accent.
private val LocalOutlineColor get() = LocalAccentColor

/**
 * Draws the panel contents and holds no state besides remembered click lambdas, so every parameter
 * change redraws from the new values. The context is used only to reach the clipboard service.
 * eventsJson is only read inside the links section.
 */
@Composable
fun NotificationDebugScreen(feedUrl: String, linksJson: String, linksFileName: String, fcmToken: String, onTestClick: () -> Unit, onSettingsClick: () -> Unit, notificationsEnabled: Boolean, topics: List<String>, config: String, eventCount: Int, scores: String, adsStatus: String, context: android.content.Context, eventsJson: String, onClose: () -> Unit) 
{
    // The panel is 92% of the parent's width. clip comes before background so the fill takes the
    // 20dp rounded corners. verticalScroll lets tall content, such as a long links preview, scroll
    // inside the panel instead of being cut off.
    Column(modifier = Modifier.fillMaxWidth(0.92f).clip(RoundedCornerShape(20.dp)).background(AppColors.surfaceColor)
        .padding(20.dp).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Debug info", color = AppColors.getTertiaryColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        androidx.compose.foundation.layout.Spacer(Modifier.height(4.dp))
        Text("Release se pehle Config.SHOW_DEBUG_INFO = false",
            color = AppColors.accentColor, fontSize = 11.sp)
                androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
        Text("2026-10-10 \u00b7 v35 \u00b7 app 1.2 (code 4)",
            color = AppColors.getTertiaryColor(), fontSize = 11.sp,
            fontFamily = FontFamily.Monospace, textAlign = TextAlign.Center)
        androidx.compose.foundation.layout.Spacer(Modifier.height(18.dp))

        // Each row gives its label weight(1f), so the label takes whatever width is left and the
        // value sits at its natural width on the right edge.
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Notifications", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor,
                fontSize = 13.sp)
            // The same flag picks both the word and its colour, so "Allowed" is always drawn in
            // highlightColor and "Blocked" always in dividerColor.
            Text(if (notificationsEnabled) "Allowed" else "Blocked",
                color = if (notificationsEnabled) AppColors.highlightColor else AppColors.dividerColor,
                fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Topics", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor,
                fontSize = 13.sp)
            // An empty topic list joins to an empty string, which leaves only the label visible.
            // Two topics "a" and "b" show as "a, b".
            Text(topics.joinToString(", "), color = AppColors.getTertiaryColor(), fontSize = 13.sp)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Config", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor, fontSize = 13.sp)
            // An empty config string shows "none" instead, so the row never looks blank.
            Text(config.ifEmpty { "none" },
                color = AppColors.getTertiaryColor(), fontSize = 13.sp)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Events", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor, fontSize = 13.sp)
            Text("$eventCount", color = AppColors.getTertiaryColor(), fontSize = 13.sp)
        }
        // Vendor data debug — vendor se kuch aaya ya nahi
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Vendor", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor, fontSize = 13.sp)
                    // The fallback text and the dividerColor both depend on whether cachedGames is
                    // empty, but the text shown otherwise comes from leagues. Each league is
                    // printed with toString and separated by two spaces. The value has weight(2f)
                    // against the label's 1f, so in a 300dp row the label gets 100dp and the value
                    // 200dp, right-aligned.
                    Text(
                if (ScoreboardRepository.cachedGames.isEmpty()) "0 \u2014 vendor se kuch nahi aaya"
                else ScoreboardRepository.leagues.joinToString("  ") { it.toString() },
                modifier = androidx.compose.ui.Modifier.weight(2f),
                color = if (ScoreboardRepository.cachedGames.isEmpty()) AppColors.dividerColor else AppColors.highlightColor,
                fontSize = 12.sp, fontFamily = FontFamily.Monospace, textAlign = TextAlign.End)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Scores (admin/sofa)", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor,
                fontSize = 13.sp)
            Text(scores, color = AppColors.getTertiaryColor(), fontSize = 13.sp)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            Text("Ads", modifier = androidx.compose.ui.Modifier.weight(1f), color = AppColors.accentColor, fontSize = 13.sp)
            // The value takes two thirds of the row as in the vendor row. Its colour is
            // highlightColor whenever the status text contains the substring "ready"
            // (case-sensitive) and dividerColor for any other text.
            Text(adsStatus,
                modifier = androidx.compose.ui.Modifier.weight(2f),
                color = if (adsStatus.contains("ready")) AppColors.highlightColor else AppColors.dividerColor,
                fontSize = 12.sp, textAlign = TextAlign.End)
        }
        // The feed section, including its spacing, is skipped entirely when the URL is empty.
        if (feedUrl.isNotEmpty()) {
            androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))
            Text("Feed", modifier = androidx.compose.ui.Modifier.fillMaxWidth(), color = AppColors.accentColor, fontSize = 12.sp)
            androidx.compose.foundation.layout.Spacer(Modifier.height(5.dp))
            Text(feedUrl,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                    .background(AppColors.surfaceColor).padding(10.dp),
                color = AppColors.getTertiaryColor(), fontSize = 11.sp, fontFamily = FontFamily.Monospace)
        }
        if (linksJson.isNotEmpty()) {
            androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))
            // " · name" is appended only when a file name is given. An empty name leaves just
            // "Links file".
            Text("Links file" + if (linksFileName.isNotEmpty()) " \u00b7 $linksFileName" else "",
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(), color = AppColors.accentColor, fontSize = 12.sp)
            androidx.compose.foundation.layout.Spacer(Modifier.height(5.dp))
            // Only the first 1200 characters are shown, to keep the panel short. With a
            // 5000-character file the preview stops at 1200, while the copy button below still
            // copies all 5000.
            Text(linksJson.take(1200),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                    .background(AppColors.surfaceColor).padding(10.dp),
                color = AppColors.getTertiaryColor(), fontSize = 10.sp, fontFamily = FontFamily.Monospace,
                lineHeight = 14.sp)
            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            // The two copy buttons share the row through equal weights and a 10dp gap. When
            // eventsJson is empty, the links button alone fills the width.
            androidx.compose.foundation.layout.Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp)) {
                // The lambda is remembered with context and linksJson as keys. It is rebuilt
                // whenever the JSON changes, so a tap always copies the current text rather than
                // the text from an earlier composition.
                ClickableLabel("Copy links JSON", Modifier.weight(1f), remember(context, linksJson) {
                    {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("links JSON", linksJson))
                    }
                })
                // This button appears only when both linksJson and eventsJson are non-empty,
                // because it sits inside the links section. Its lambda is keyed on eventsJson for
                // the same reason as the links one.
                if (eventsJson.isNotEmpty()) ClickableLabel("Copy events JSON", Modifier.weight(1f), remember(context, eventsJson) {
                    {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("events JSON", eventsJson))
                    }
                })
            }
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))
        Text("FCM token", modifier = androidx.compose.ui.Modifier.fillMaxWidth(), color = AppColors.accentColor, fontSize = 12.sp)
        androidx.compose.foundation.layout.Spacer(Modifier.height(5.dp))
        // An empty token shows "loading…" in its place. The copy button below still copies the
        // empty string in that case.
        Text(fcmToken.ifEmpty { "loading\u2026" },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                .background(AppColors.surfaceColor).padding(10.dp),
            color = AppColors.getTertiaryColor(), fontSize = 11.sp, fontFamily = FontFamily.Monospace,
            lineHeight = 15.sp)
        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
        // The modifier order matters here. clip comes before background and clickable, so both the
        // fill and the ripple follow the rounded shape. clickable comes before padding, so the
        // 13dp vertical padding is part of the tap area.
        Text("Send test notification",
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                .background(AppColors.highlightColor).clickable(onClick = onTestClick).padding(vertical = 13.dp),
            color = Color(0xFF080B10), fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        // The secondary button is outlined rather than filled. The border shape matches the clip
        // shape so the outline follows the rounded corners. Its text uses the same outline colour.
        Text("Open notification settings",
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                .border(1.dp, LocalOutlineColor.current, RoundedCornerShape(12.dp))
                .clickable(onClick = onSettingsClick).padding(vertical = 12.dp),
            color = LocalOutlineColor.current, fontSize = 13.sp, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center)
        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keyed on fcmToken and context, so once the token finishes loading, the next tap
            // copies the real token instead of the empty placeholder value.
            val copyToken = remember(fcmToken, context) {
                {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("FCM token", fcmToken))
                }
            }
            Text("Copy token",
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
                    .background(LocalOutlineColor.current).clickable(onClick = copyToken).padding(vertical = 13.dp),
                color = Color(0xFF080B10), fontSize = 14.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
            // Close mirrors the settings button's outlined style and shares the row equally with
            // Copy token. Dismissing the panel is left entirely to the onClose lambda.
            Text("Close",
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
                    .border(1.dp, LocalOutlineColor.current, RoundedCornerShape(12.dp))
                    .clickable(onClick = onClose).padding(vertical = 13.dp),
                color = LocalOutlineColor.current, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
        }
    }
}
