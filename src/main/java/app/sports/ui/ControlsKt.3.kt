package app.sports.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.sports.adformat.AdBlockerSize
import app.sports.ads.AdView

@Composable
internal fun SectionHeader(title: String, subtitle: String, modifier: Modifier) {
    Row(
        modifier = modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val upperTitle = title.uppercase()
        Text(
            text = if (upperTitle.isBlank()) "—" else upperTitle,
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HeaderTitleStyle.copy(
                fontSize = 23.sp,
                shadow = Shadow(
                    color = Color.Black.copy(alpha = 0.65f),
                    offset = Offset(0f, 2f),
                    blurRadius = 12f,
                ),
            ),
        )
        // The spacer and subtitle appear only together, so a blank subtitle leaves no trailing
        // gap.
        if (subtitle.isNotBlank()) {
            Spacer(Modifier.width(4.dp))
            Text(
                text = subtitle.uppercase(),
                color = Color.White.copy(alpha = 0.78f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HeaderSubtitleStyle.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.5f),
                        offset = Offset(0f, 1f),
                        blurRadius = 6f,
                    ),
                ),
            )
        }
    }
}

@Composable
internal fun AdBannerHost() {
    val adSize = AdBlockerSize.BANNER
    val context = LocalContext.current
    // Walks down the wrapper chain until it hits an Activity. If the chain ends first, the result
    // is null.
    val activity = remember(context) {
        // Unwrap context wrappers until the hosting activity is reached.
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        current as? Activity
    }
    // Without a hosting activity no ad view can be built, so nothing is drawn.
    if (activity == null) return
    // Keyed on size and activity, so a new activity gets a new view rather than reusing one bound
    // to the old one.
    val adView = remember(adSize, activity) {
        // Any exception while building or configuring the view gives null, and the banner is then
        // left out instead of crashing the screen.
        runCatching {
            AdView(activity).apply {
                setSize(adSize)
                setAutoloadEnabled(true)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }.getOrNull()
    }
    if (adView == null) return
    // Destroys the view when it leaves composition or when a key change replaces it.
    DisposableEffect(adView) {
        onDispose { adView.destroy() }
    }
    AndroidView(
        factory = { adView },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    )
}


@Composable
internal fun LazyMatchListContent(
    days: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val accentColor = LocalAccentColor.current
    val shape = RoundedCornerShape(12.dp)
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        items(days) { day ->
            val isSelected = day == selected
            Text(
                text = day,
                modifier = Modifier
                    .clip(shape)
                    .background(if (isSelected) accentColor else Color.Transparent)
                    .border(1.dp, accentColor, shape)
                    .clickable { onSelect(day) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (isSelected) Color.Black else accentColor,
            )
        }
    }
}

@Composable
internal fun DataPanel(panel: PanelData, title: String) {
    val accentColor = LocalAccentColor.current
    ContentCard {
        Text(text = title, color = accentColor)
    }
}
