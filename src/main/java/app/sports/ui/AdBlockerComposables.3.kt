package app.sports.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay

// Part of this file's composables: the native ad block, the ad banner, the offline screen, the card
// container, the section header, the tinted sport background and the accent bar.
// Used here, declared in other parts:
// fun SignalIndicator(checking: Boolean)
// fun teamLogo(name: String, color: Color, size: Int, logoUrl: String, abbr: String, modifier: Modifier)
@Composable
fun NativeAdContent(adUnitId: String, modifier: Modifier) {
    val context = LocalContext.current
    val accent = LocalAppColor.current
    val adState    = remember { mutableStateOf<com.velvovik.sdk.nativead.c_2?>(null) }
    val timeoutSec = remember { mutableStateOf(0) }
    val showCta    = remember { mutableStateOf(false) }

    // The loader is rebuilt only when adUnitId changes. A null ad from the callback counts as a
    // failure and leaves the ad that was already showing in place.
    val adLoader = remember(adUnitId) {
        com.velvovik.sdk.nativead.a_2(context, adUnitId) { ad ->
            showCta.value = false
            if (ad != null) adState.value = ad else timeoutSec.value += 1
        }.apply {
            a.c.o = 1
            a.c.p = true
        }
    }

    // Runs when the loader is replaced or the composable leaves. It clears the ad so an ad from
    // the old unit id is never bound.
    DisposableEffect(adLoader) {
        onDispose {
            adState.value = null
            showCta.value = false
        }
    }

    // Each failed load bumps timeoutSec and restarts this effect; after one second it goes back to
    // 0, and that restart exits at once. A second failure within the second restarts the delay.
    LaunchedEffect(timeoutSec.value) {
        if (timeoutSec.value == 0) return@LaunchedEffect
        delay(1000L); timeoutSec.value = 0
    }

    val ad = adState.value
    if (ad == null) {
        // A zero-height box keeps a slot in the layout without taking space while no ad is loaded.
        Box(modifier = modifier.fillMaxWidth().height(0.dp))
        return
    }

    // The factory inflates the view once. The update block rebinds it whenever the ad or the
    // accent colour changes.
    AndroidView(
        factory = { ctx -> NativeAdInflater.inflateNativeAdView(ctx) },
        modifier = modifier.fillMaxWidth(),
        update = { view -> NativeAdInflater.bind(view, ad, accent) }
    )
}

@Composable
fun ConnectionBanner(modifier: Modifier = Modifier) {
    // Previews and inspection never load ads.
    if (androidx.compose.ui.platform.LocalInspectionMode.current) return
    if (!ConfigLists.adblockEnabled) return

    val casId = AdManager.casId.takeIf { it.isNotEmpty() } ?: ""

    // Both checks must pass: the manager reports ready and the id is not empty. Otherwise nothing
    // is drawn.
    if (AdManager.isAdReady()) {
        if (casId.isNotEmpty()) NativeAdContent(adUnitId = casId, modifier = modifier)
    }
}


@Composable
fun NoConnectionScreen(row: HomeRow) {
    // repeatCount is used as padding, so 16 gives a 16 dp inset.
    PaddedColumn(repeatCount = 16) {
        MatchDetailMacroSheet(row)
    }
}


@Composable
fun SectionHeader(
    title: String,
    subtitle: String,
    teamName: String,
    teamColor: Color,
    logoUrl: String,
    abbr: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (teamName.isNotBlank()) {
            // An unspecified team colour falls back to the app accent.
            val color = if (teamColor == Color.Unspecified) AppColors.accent else teamColor
            teamLogo(
                name = teamName,
                color = color,
                size = 54,
                logoUrl = logoUrl,
                abbr = abbr
            )
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = title.uppercase()
                .ifBlank { "—" },
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.titleMedium.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Black,
                shadow = Shadow(Color.Black.copy(alpha = 0.65f), Offset(0f, 2f), 12f)
            )
        )
        if (subtitle.isNotBlank()) {
            Spacer(Modifier.height(3.dp))
            Text(
                text = subtitle.uppercase(),
                color = Color.White
                    .copy(alpha = 0.78f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.labelSmall.copy(
                    fontWeight = FontWeight.ExtraBold,
                    shadow = Shadow(Color.Black.copy(alpha = 0.5f), Offset(0f, 1f), 6f)
                )
            )
        }
    }
}


