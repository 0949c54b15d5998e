/*
 * Plays a StreamLink in a Compose screen built around a Media3 ExoPlayer. StreamPlayer builds the
 * player from the link's URL, headers and DRM fields. A listener and a polling loop copy the
 * player's state into Compose state, and effects push mute, quality and audio choices back into
 * the player. PlayerOverlay draws every control from plain values and callbacks, so
 * StreamPlayerPlaceholder can reuse it with inert callbacks while no player exists yet. A retry
 * bumps a key, which rebuilds the player and restarts every effect keyed on it. The buttons, track
 * menus, seek bar and progress fill keep no state apart from the seek bar's drag, and two helpers
 * turn hex keys into Base64 and milliseconds into clock text.
 */
package app.player

import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.annotation.OptIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.sports.ui.AppColors
import app.sports.ui.Handjet
import app.sports.ui.HandjetBold
import app.sports.ui.PulseDot
import app.sports.StreamLink
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/** Resize modes cycled by the aspect-ratio button, paired with their [AspectRatioFrameLayout] mode. */
val ResizeModes = listOf(
    "Stretch" to AspectRatioFrameLayout.RESIZE_MODE_FILL,
    "Fit" to AspectRatioFrameLayout.RESIZE_MODE_FIT,
    "Zoom" to AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
)

/**
 * Background of the track-menu popups that TrackMenu draws.
 */
val PanelColor = Color(0xFF1F1F1F)

val ControlBarHeight = 80.dp

/**
 * Touch height of SeekBar. The visible track that ProgressFill draws is only 3 dp tall and sits
 * centred inside it, so the bar is easier to hit than it looks.
 */
val SeekBarHeight = 16.dp

/**
 * Rectangle whose right edge has a V notch pointing inward. The notch depth is 35% of the height
 * and its point is at mid-height, so a 100×24 shape has its point at (91.6, 12).
 */
val EndNotchShape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width - size.height * 0.35f, size.height / 2f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    close()
}

/**
 * Mirror of EndNotchShape, with the notch on the left edge. On the 24 dp ON AIR badge the notch
 * reaches 8.4 dp inward, which the badge's 16 dp start padding clears.
 */
val StartNotchShape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    lineTo(size.height * 0.35f, size.height / 2f)
    close()
}

/**
 * Round clickable hit area of size dp with the icon centred in it. The clip comes before
 * clickable, so the ripple and touch area follow the circle rather than the square.
 */
@Composable
fun ControlButton(
    icon: ImageVector,
    contentDescription: String,
    tint: Color = Color.White,
    size: Int = 40,
    iconSize: Int = 19,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription, Modifier.size(iconSize.dp), tint = tint)
    }
}

/**
 * Emits its buttons straight into the caller's layout with no container of its own, so it must be
 * called inside a Row, as PlayerOverlay does. Each menu popup shares a Box with its button, so the
 * Popup is placed relative to that button's bounds. Opening, closing and selecting are all
 * reported through callbacks, and this function keeps no state.
 */
@Composable
fun PlayerActionButtons(
    accent: Color,
    showSeekButtons: Boolean,
    isFullscreen: Boolean,
    buttonSize: Int,
    resizeModeName: String,
    qualities: List<QualityOption>,
    selectedQuality: QualityOption,
    audioTracks: List<AudioTrack>,
    selectedAudio: AudioTrack,
    qualityMenuOpen: Boolean,
    audioMenuOpen: Boolean,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    onEnterPip: () -> Unit,
    onCycleResize: () -> Unit,
    onQualityClick: () -> Unit,
    onAudioClick: () -> Unit,
    onSelectQuality: (QualityOption) -> Unit,
    onSelectAudio: (AudioTrack) -> Unit,
    onDismissMenu: () -> Unit,
    onToggleFullscreen: () -> Unit,
) {
    // The icon is 16 dp smaller than its hit area: 24 dp for a 40 dp button and 20 dp for a 36 dp
    // one.
    val iconSize = buttonSize - 16
    // The caller passes the player's seekable flag here, so live streams that can't seek get no
    // ten-second buttons.
    if (showSeekButtons) {
        ControlButton(Icons.Filled.Replay10, "Back 10 seconds", size = buttonSize, iconSize = iconSize, onClick = onSeekBack)
        ControlButton(Icons.Filled.Forward10, "Forward 10 seconds", size = buttonSize, iconSize = iconSize, onClick = onSeekForward)
    }
    Box {
        // Highlighted while its menu is open or a specific track is picked
        AudioTrackButton(
            buttonSize,
            iconSize,
            if (!audioMenuOpen && selectedAudio.id.isEmpty()) Color.White else accent,
            onAudioClick,
        )
        // Items are composed only while the menu is open. Picking one calls onSelectAudio, and
        // closing the menu is left to that callback; StreamPlayer's version closes it.
        if (audioMenuOpen) {
            TrackMenu("Audio", onDismissMenu) {
                audioTracks.forEach { track ->
                    TrackMenuItem(track.label, track == selectedAudio, accent) { onSelectAudio(track) }
                }
            }
        }
    }
    ControlButton(Icons.Filled.PictureInPictureAlt, "Picture in picture", size = buttonSize, iconSize = iconSize, onClick = onEnterPip)
    // Accent whenever the mode isn't "Fit". StreamPlayer starts at index 0, "Stretch", so this
    // button is highlighted until the user cycles to Fit.
    ControlButton(
        Icons.Filled.AspectRatio,
        "Aspect ratio",
        tint = if (resizeModeName != "Fit") accent else Color.White,
        size = buttonSize,
        iconSize = iconSize,
        onClick = onCycleResize,
    )
    Box {
        // Highlighted while its menu is open or while a fixed height is chosen. Height 0 is the
        // Auto entry.
        ControlButton(
            Icons.Filled.Tune,
            "Quality",
            tint = if (!qualityMenuOpen && selectedQuality.height == 0) Color.White else accent,
            size = buttonSize,
            iconSize = iconSize,
            onClick = onQualityClick,
        )
        if (qualityMenuOpen) {
            TrackMenu("Quality", onDismissMenu) {
                qualities.forEach { option ->
                    TrackMenuItem(option.label, option == selectedQuality, accent) { onSelectQuality(option) }
                }
            }
        }
    }
    // One button swaps its icon with the fullscreen state, but its content description stays
    // "Fullscreen" in both states.
    ControlButton(
        if (isFullscreen) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen,
        "Fullscreen",
        size = buttonSize,
        iconSize = iconSize,
        onClick = onToggleFullscreen,
    )
}

/**
 * Error card with a fixed heading and hint, the player's message when there is one (capped at
 * three lines), and RETRY and BACK pills wired to the given callbacks.
 */
@Composable
fun ErrorPanel(accent: Color, message: String, onRetry: () -> Unit, onBack: () -> Unit) {
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            "THIS SERVER DIDN'T PLAY",
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Handjet,
            letterSpacing = 2.2.sp,
        )
        Spacer(Modifier.height(8.dp))
        Text("Retry, or go back and pick another server.", color = AppColors.textSecondary, fontSize = 13.sp)
        // An empty message hides both the message and its spacer, so the card doesn't leave a gap.
        if (message.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(message, color = AppColors.primary, fontSize = 11.sp, textAlign = TextAlign.Center, maxLines = 3)
        }
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // RETRY is filled with the accent colour and uses dark text; BACK uses a faint
            // translucent white fill with white text.
            PillButton("RETRY", accent, Color(0xFF080B10), onRetry)
            PillButton("BACK", Color(0x1FFFFFFF), Color.White, onBack)
        }
    }
}

/**
 * Audio button drawn on a Canvas instead of an icon, as three rising bars. The click label gives
 * it the accessibility text an Icon would otherwise carry.
 */
@Composable
fun AudioTrackButton(buttonSize: Int, iconSize: Int, tint: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(buttonSize.dp)
            .clip(CircleShape)
            .clickable(onClickLabel = "Audio track", onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.size(iconSize.dp)) {
            // The width is split into five equal slots, and the bars fill slots 0, 2 and 4 at
            // heights of 1/3, 2/3 and the full height. In a 24-unit canvas the bars are 4.8 wide,
            // start at x 0, 9.6 and 19.2, and are 8, 16 and 24 tall, all resting on the bottom
            // edge.
            val barWidth = size.width / 5f
            for (index in 0 until 3) {
                val barHeight = size.height * (index + 1) / 3f
                drawRect(
                    tint,
                    topLeft = Offset(barWidth * index * 2, size.height - barHeight),
                    size = Size(barWidth, barHeight),
                )
            }
        }
    }
}

/**
 * Small red-bordered LIVE pill. PlayerOverlay shows it only for a live stream that has fallen
 * behind the live edge, and tapping it calls onClick.
 */
@Composable
fun GoLiveButton(onClick: () -> Unit) {
    Row(
        Modifier
            .height(21.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(Color(0x1FFF3B3B))
            .border(1.dp, AppColors.live, RoundedCornerShape(11.dp))
            .clickable(onClickLabel = "Go live", onClick = onClick)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(5.dp).clip(CircleShape).background(AppColors.live))
        Spacer(Modifier.width(5.dp))
        Text(
            "LIVE",
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.2.sp,
            maxLines = 1,
        )
    }
}

/**
 * Accent-coloured caption that TrackMenu uses as the menu title.
 */
@Composable
fun SmallCaption(text: String) {
    Text(
        text,
        Modifier.padding(horizontal = 14.dp, vertical = 2.dp),
        color = AppColors.primary,
        fontSize = 11.5.sp,
        lineHeight = 15.sp,
    )
}

@Composable
fun TrackMenu(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The popup is focusable, so a back press or a touch outside it calls onDismiss. The position
    // provider is remembered once for this call site, not rebuilt on each recomposition.
    Popup(
        popupPositionProvider = remember { AnchoredPopupPositionProvider() },
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        Column(
            Modifier
                .width(220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(PanelColor)
                .padding(vertical = 8.dp),
        ) {
            SmallCaption(title)
            content()
        }
    }
}

/**
 * One menu row. The selected row gets the accent colour, a heavier weight and a trailing check
 * mark, and long labels are cut to one line with an ellipsis.
 */
@Composable
@JvmName("TrackMenuItem")
fun TrackMenuItem(label: String, selected: Boolean, accent: Color, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            Modifier.weight(1f),
            color = if (selected) accent else Color(0xFFEDEDED),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (selected) {
            Icon(Icons.Filled.Check, null, Modifier.size(16.dp), tint = accent)
        }
    }
}

/**
 * Rounded text button. The padding comes after clickable, so the padded area is part of the touch
 * target.
 */
@Composable
fun PillButton(label: String, containerColor: Color, textColor: Color, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(9.dp))
            .background(containerColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = textColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = Handjet,
            letterSpacing = 1.8.sp,
        )
    }
}

/**
 * 34 dp accent spinner on a 64 dp translucent black disc, so it stays visible over bright video.
 */
@Composable
fun LoadingIndicator(accent: Color) {
    Box(
        Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(Color(0x66000000)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(Modifier.size(34.dp), color = accent, strokeWidth = 3.dp)
    }
}

/**
 * Owns the player and all UI state for one stream. It builds an ExoPlayer keyed on retryKey, links
 * it to Compose state through a listener, a polling loop and effects, and passes the results to
 * PlayerOverlay. Most callbacks either call the player directly or flip local state that an effect
 * then applies to the player.
 */
@OptIn(UnstableApi::class)
@Composable
@JvmName("StreamPlayer")
fun StreamPlayer(
    accent: Color,
    title: String,
    subtitle: String,
    isLive: Boolean,
    stream: StreamLink,
    isFullscreen: Boolean,
    isInPip: Boolean,
    onPlayerReady: (ExoPlayer) -> Unit,
    onToggleFullscreen: () -> Unit,
    onBack: () -> Unit,
    onEnterPip: () -> Unit,
) {
    val context = LocalContext.current
    var controlsVisible by remember { mutableStateOf(true) }
    var locked by remember { mutableStateOf(false) }
    // The holders kept as MutableState objects are the ones handed to PlayerStateListener below,
    // which writes them from player events. The delegated vars read and write the same holders, so
    // updates from either side show up in composition.
    val playWhenReadyState = remember { mutableStateOf(true) }
    var playWhenReady by playWhenReadyState
    val isPlayingState = remember { mutableStateOf(true) }
    var isPlaying by isPlayingState
    val isBufferingState = remember { mutableStateOf(true) }
    var isBuffering by isBufferingState
    var muted by remember { mutableStateOf(false) }
    var resizeModeIndex by remember { mutableIntStateOf(0) }
    val hasErrorState = remember { mutableStateOf(false) }
    var hasError by hasErrorState
    var retryKey by remember { mutableIntStateOf(0) }
    val errorMessageState = remember { mutableStateOf("") }
    var errorMessage by errorMessageState
    var qualityMenuOpen by remember { mutableStateOf(false) }
    var audioMenuOpen by remember { mutableStateOf(false) }
    // The track lists start with one Auto entry each (height 0, empty id), and the selections
    // start equal to those entries. The menus compare with == to choose which row gets the check
    // mark.
    val qualitiesState = remember { mutableStateOf(listOf(QualityOption("Auto", 0))) }
    var qualities by qualitiesState
    var selectedQuality by remember { mutableStateOf(QualityOption("Auto", 0)) }
    val audioTracksState = remember { mutableStateOf(listOf(AudioTrack("Auto", ""))) }
    var audioTracks by audioTracksState
    var selectedAudio by remember { mutableStateOf(AudioTrack("Auto", "")) }
    // Filled by the polling loop below. bufferedAhead is the total buffered duration, not an
    // absolute position.
    var position by remember { mutableLongStateOf(0L) }
    var duration by remember { mutableLongStateOf(0L) }
    var bufferedAhead by remember { mutableLongStateOf(0L) }
    var bufferedPosition by remember { mutableLongStateOf(0L) }

    val view = LocalView.current
    // Keeps the screen on only while playing. When isPlaying changes, onDispose first clears the
    // flag and then the new effect sets it again; leaving composition leaves it off.
    DisposableEffect(isPlaying) {
        view.keepScreenOn = isPlaying
        onDispose { view.keepScreenOn = false }
    }

    // A retry bumps the key and builds a fresh player
    val player = remember(retryKey) {
        // The user agent comes from the header map's exact "User-Agent" key, or a fixed mobile
        // browser string when that key is absent. Redirects between http and https are followed,
        // and connect and read each time out after 15 s.
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(
                stream.headers["User-Agent"]
                    ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Mobile Safari/537.36"
            )
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(15_000)
        // Every other header goes on all media requests. This filter drops any casing of
        // User-Agent, while the lookup above matches only the exact key.
        val extraHeaders = stream.headers.filterKeys { !it.equals("User-Agent", ignoreCase = true) }
        if (extraHeaders.isNotEmpty()) {
            httpFactory.setDefaultRequestProperties(extraHeaders)
        }
        val sourceFactory = DefaultMediaSourceFactory(httpFactory)
        // ClearKey with inline keys: the key document is served locally, so no license server is
        // contacted.
        if (stream.drmScheme == "clearkey" && stream.drmKey.isNotEmpty()) {
            // Keys come either as a ClearKey JSON document or as "kid:key" in hex
            var keyJson = stream.drmKey.trim()
            // "kid:key" hex is wrapped into a one-key ClearKey JSON with both parts converted to
            // unpadded URL-safe Base64, so "00ff:…" gives a kid of "AP8". A value with more or
            // fewer than one colon is passed on unchanged.
            if (!keyJson.startsWith("{")) {
                val parts = keyJson.split(":")
                if (parts.size == 2) {
                    keyJson = "{\"keys\":[{\"kty\":\"oct\",\"kid\":\"" + hexToBase64Url(parts[0]) +
                        "\",\"k\":\"" + hexToBase64Url(parts[1]) + "\"}],\"type\":\"temporary\"}"
                }
            }
            // LocalMediaDrmCallback answers every key request with the JSON bytes. Clear samples
            // may play before keys load, so unencrypted leading segments don't stall. The same
            // manager is returned for every media item.
            val drmSessionManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setPlayClearSamplesWithoutKeys(true)
                .build(LocalMediaDrmCallback(keyJson.toByteArray()))
            sourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        }
        // Ten-second seek steps, matching the Replay10 and Forward10 buttons.
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(sourceFactory)
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build()
        // Passing true lets the player handle audio focus itself, so it pauses or ducks for other
        // apps.
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
            true,
        )
        // Holds wake and Wi-Fi locks during playback so network streaming continues with the
        // screen off.
        exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK)
        val itemBuilder = MediaItem.Builder().setUri(stream.url)
        // The manifest type is guessed from substrings of the URL. ".mpd" is checked first, so a
        // URL containing both is treated as DASH; a URL with neither is left for the media source
        // factory to detect.
        if (stream.url.contains(".mpd")) {
            itemBuilder.setMimeType(MimeTypes.APPLICATION_MPD)
        } else if (stream.url.contains(".m3u8")) {
            itemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8)
        }
        val scheme = stream.drmScheme
        // License-server DRM for schemes other than clearkey. It applies only to widevine or
        // playready and only when drmLicense starts with "http", so a widevine link with only a
        // drmKey ends up with no DRM configuration. License requests carry the same headers as
        // media requests, minus User-Agent.
        if (scheme.isNotEmpty() &&
            (stream.drmLicense.isNotEmpty() || stream.drmKey.isNotEmpty()) &&
            scheme != "clearkey"
        ) {
            val uuid = when (scheme) {
                "widevine" -> C.WIDEVINE_UUID
                "playready" -> C.PLAYREADY_UUID
                else -> null
            }
            if (uuid != null && stream.drmLicense.startsWith("http")) {
                itemBuilder.setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(uuid)
                        .setLicenseUri(stream.drmLicense)
                        .setLicenseRequestHeaders(
                            stream.headers.filterKeys { !it.equals("User-Agent", ignoreCase = true) }
                        )
                        .build()
                )
            }
        }
        // playWhenReady is set before prepare, so playback starts as soon as enough is buffered.
        exoPlayer.setMediaItem(itemBuilder.build())
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        exoPlayer
    }

    // Hands each new player to the caller once, including the one built by a retry.
    LaunchedEffect(player) { onPlayerReady(player) }

    // Every player instance gets its own listener. onDispose removes it, so a player replaced by a
    // retry no longer writes into the shared state holders.
    DisposableEffect(player) {
        val listener = PlayerStateListener(playWhenReadyState, isPlayingState, isBufferingState, hasErrorState, errorMessageState, qualitiesState, audioTracksState)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Keyed on the player too, so a rebuilt player inherits the current mute state.
    LaunchedEffect(muted, player) {
        player.volume = if (muted) 0f else 1f
    }

    // Height 0 (Auto) removes any size cap. Any other height caps only the height, with width
    // unbounded: choosing 720 lets the player pick among renditions at most 720 px tall.
    LaunchedEffect(selectedQuality, player) {
        val builder = player.trackSelectionParameters.buildUpon()
        if (selectedQuality.height == 0) {
            builder.clearVideoSizeConstraints()
        } else {
            builder.setMaxVideoSize(Int.MAX_VALUE, selectedQuality.height)
        }
        player.trackSelectionParameters = builder.build()
    }

    LaunchedEffect(selectedAudio, player) {
        // Earlier audio overrides are cleared first, so choosing Auto (empty id) returns to
        // default selection. For a chosen id, every audio group is scanned for a format with that
        // id. Each match replaces the override for the type, so the last match wins, and with no
        // match nothing is overridden. The effect reruns only when the selection or the player
        // changes, not when tracks load.
        val builder = player.trackSelectionParameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        if (selectedAudio.id.isNotEmpty()) {
            player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }.forEach { group ->
                for (index in 0 until group.length) {
                    if (group.getTrackFormat(index).id == selectedAudio.id) {
                        builder.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
                    }
                }
            }
        }
        player.trackSelectionParameters = builder.build()
    }

    // Runs until the player changes or the screen leaves composition. An unknown duration comes
    // back negative and is clamped to 0, which keeps canSeek false. The loop polls every 500 ms
    // while playing and every second otherwise, reading isPlaying again on each pass.
    LaunchedEffect(player) {
        while (true) {
            duration = player.duration.coerceAtLeast(0L)
            position = player.currentPosition
            bufferedPosition = player.bufferedPosition
            bufferedAhead = player.totalBufferedDuration
            delay(if (isPlaying) 500L else 1_000L)
        }
    }

    // Hides the controls after a while unless a menu is open or playback is paused
    LaunchedEffect(controlsVisible, playWhenReady, locked, qualityMenuOpen, audioMenuOpen) {
        // Any key change cancels a pending delay and starts again, so opening a menu stops the
        // hide and closing it waits a full 4 s more. locked is a key even though the condition
        // ignores it, so toggling the lock also restarts the timer.
        if (controlsVisible && playWhenReady && !qualityMenuOpen && !audioMenuOpen) {
            delay(4_000L)
            controlsVisible = false
        }
    }

    LaunchedEffect(isInPip) {
        // Entering picture-in-picture closes both menus, since the overlay isn't shown there.
        if (isInPip) {
            qualityMenuOpen = false
            audioMenuOpen = false
        }
    }

    // At most one handler is enabled at a time: each menu toggle closes the other menu, and the
    // third handler is enabled only when neither menu is open. So back first closes an open menu
    // and only then calls onBack.
    BackHandler(qualityMenuOpen) { qualityMenuOpen = false }
    BackHandler(audioMenuOpen) { audioMenuOpen = false }
    BackHandler(!qualityMenuOpen && !audioMenuOpen) { onBack() }

    // Read straight from the player, not from state, so it is refreshed whenever this function
    // recomposes, such as on the polling updates.
    val seekable = player.isCurrentMediaItemSeekable
    val canSeek = seekable && duration > 0L
    // Always true for streams that aren't live. For live ones, being within 5 s of the end counts
    // as at the edge. With a duration of 60,000 and a position of 52,000 the gap is 8,000, so the
    // Go Live pill appears.
    val atLiveEdge = !isLive || duration - position <= 5000L
    val toggleControls = { controlsVisible = !controlsVisible }

    // A tap anywhere toggles the controls, with no ripple. In fullscreen the safe-drawing padding
    // is dropped so the video can reach the screen edges.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .then(if (isFullscreen) Modifier else Modifier.safeDrawingPadding())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { toggleControls() },
    ) {
        // Outside fullscreen the video is a centred 16:9 box across the full width.
        PlayerSurface(
            player = player,
            resizeModeIndex = resizeModeIndex,
            modifier = if (isFullscreen) {
                Modifier.fillMaxSize()
            } else {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .align(Alignment.Center)
            },
        )
        // Controls are forced hidden in picture-in-picture. Play/pause follows playWhenReady, not
        // isPlaying, so the button still acts during buffering. Retry clears the error and shows
        // the spinner before bumping the key, so the new player starts from a loading look.
        // Opening either menu closes the other, and picking an entry closes its menu.
        PlayerOverlay(
            accent = accent,
            isBuffering = isBuffering,
            hasError = hasError,
            locked = locked,
            controlsVisible = controlsVisible && !isInPip,
            playWhenReady = playWhenReady,
            muted = muted,
            isLive = isLive,
            canSeek = canSeek,
            seekable = seekable,
            atLiveEdge = atLiveEdge,
            isFullscreen = isFullscreen,
            position = position,
            duration = duration,
            bufferedAhead = bufferedAhead,
            title = title,
            subtitle = subtitle,
            resizeModeName = ResizeModes[resizeModeIndex].first,
            qualities = qualities,
            selectedQuality = selectedQuality,
            audioTracks = audioTracks,
            selectedAudio = selectedAudio,
            qualityMenuOpen = qualityMenuOpen,
            audioMenuOpen = audioMenuOpen,
            onBack = onBack,
            onTogglePlay = { if (playWhenReady) player.pause() else player.play() },
            onSeekBack = { player.seekBack() },
            onSeekForward = { player.seekForward() },
            onSeekTo = { target: Long -> player.seekTo(target) },
            onGoLive = { player.seekToDefaultPosition() },
            onToggleMute = { muted = !muted },
            onToggleLock = {
                locked = !locked
                controlsVisible = true
            },
            onEnterPip = onEnterPip,
            onCycleResize = { resizeModeIndex = (resizeModeIndex + 1) % ResizeModes.size },
            onToggleAudioMenu = {
                audioMenuOpen = !audioMenuOpen
                qualityMenuOpen = false
            },
            onToggleQualityMenu = {
                qualityMenuOpen = !qualityMenuOpen
                audioMenuOpen = false
            },
            onSelectQuality = { option: QualityOption ->
                selectedQuality = option
                qualityMenuOpen = false
            },
            onSelectAudio = { track: AudioTrack ->
                selectedAudio = track
                audioMenuOpen = false
            },
            onDismissMenus = {
                qualityMenuOpen = false
                audioMenuOpen = false
            },
            onToggleFullscreen = onToggleFullscreen,
            onRetry = {
                hasError = false
                isBuffering = true
                retryKey++
            },
            errorMessage = errorMessage,
        )
    }
}

/**
 * Draws the same overlay while no player exists. It shows a spinner until failed is set, then the
 * error panel with a fixed message. Only back, retry and the lock have working callbacks. Once
 * failed, the error panel replaces the controls, so the lock can be reached only before that.
 */
@Composable
@JvmName("StreamPlayerPlaceholder")
fun StreamPlayerPlaceholder(
    accent: Color,
    title: String,
    subtitle: String,
    isLive: Boolean,
    failed: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    var locked by remember { mutableStateOf(false) }
    // Remembered, so first() returns the very entry the menu compares against.
    val qualities = remember { listOf(QualityOption("Auto", 0)) }
    val audioTracks = remember { listOf(AudioTrack("Auto", "")) }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .safeDrawingPadding(),
    ) {
        PlayerOverlay(
            accent = accent,
            isBuffering = !failed,
            hasError = failed,
            locked = locked,
            controlsVisible = true,
            playWhenReady = true,
            muted = false,
            isLive = isLive,
            canSeek = false,
            seekable = false,
            atLiveEdge = true,
            isFullscreen = false,
            position = 0L,
            duration = 0L,
            bufferedAhead = 0L,
            title = title,
            subtitle = subtitle,
            resizeModeName = "Fit",
            qualities = qualities,
            selectedQuality = qualities.first(),
            audioTracks = audioTracks,
            selectedAudio = audioTracks.first(),
            qualityMenuOpen = false,
            audioMenuOpen = false,
            onBack = onBack,
            onTogglePlay = {},
            onSeekBack = {},
            onSeekForward = {},
            onSeekTo = {},
            onGoLive = {},
            onToggleMute = {},
            onToggleLock = { locked = !locked },
            onEnterPip = {},
            onCycleResize = {},
            onToggleAudioMenu = {},
            onToggleQualityMenu = {},
            onSelectQuality = {},
            onSelectAudio = {},
            onDismissMenus = {},
            onToggleFullscreen = {},
            onRetry = onRetry,
            errorMessage = "No playable link found on this page",
        )
    }
}

/**
 * Seek bar that previews a drag without seeking and commits one seek when the finger lifts. A tap
 * seeks at once. All input is ignored while the duration is 0.
 */
@Composable
fun SeekBar(
    accent: Color,
    positionMs: Long,
    durationMs: Long,
    bufferedAheadMs: Long,
    modifier: Modifier,
    onSeek: (Long) -> Unit,
) {
    // Negative while no drag is in progress
    var dragFraction by remember { mutableStateOf(-1f) }
    // Starts at 1 so the position-to-fraction divisions can't divide by zero before the first
    // measurement.
    var barWidth by remember { mutableIntStateOf(1) }
    // A drag in progress overrides the playback position. Otherwise a position of 30,000 in a
    // duration of 120,000 gives 0.25; an unknown duration gives 0.
    val fraction = when {
        dragFraction >= 0f -> dragFraction
        durationMs > 0L -> (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
        else -> 0f
    }

    Box(
        modifier = modifier
            .height(SeekBarHeight)
            .onSizeChanged { barWidth = it.width }
            .pointerInput(durationMs) {
                // On release the fraction becomes a time, for example 0.5 × 600,000 = 300,000 ms.
                // The fraction is then reset to -1, which hides the thumb.
                detectHorizontalDragGestures(
                    onDragStart = { start ->
                        if (durationMs > 0L) dragFraction = (start.x / barWidth).coerceIn(0f, 1f)
                    },
                    onDragEnd = {
                        if (dragFraction >= 0f) onSeek((dragFraction * durationMs).toLong())
                        dragFraction = -1f
                    },
                    onDragCancel = { dragFraction = -1f },
                ) { change, _ ->
                    if (durationMs > 0L) {
                        // The move is consumed so other pointer handlers, such as the player's
                        // tap-to-toggle, treat it as used.
                        change.consume()
                        dragFraction = (change.position.x / barWidth).coerceIn(0f, 1f)
                    }
                }
            }
            .pointerInput(durationMs) {
                detectTapGestures { tap ->
                    if (durationMs > 0L) {
                        // A tap a quarter of the way across a 240,000 ms stream seeks to 60,000
                        // ms.
                        onSeek(((tap.x / barWidth).coerceIn(0f, 1f) * durationMs).toLong())
                    }
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        ProgressFill(accent, fraction, positionMs, durationMs, bufferedAheadMs)
        if (dragFraction >= 0f) {
            // The thumb shows only while dragging. Half of its 11 dp width is subtracted so it
            // centres on the fraction.
            Box(
                Modifier
                    .offset { IntOffset((fraction * barWidth - 5.5.dp.toPx()).roundToInt(), 0) }
                    .size(11.dp)
                    .clip(CircleShape)
                    .background(accent),
            )
        }
    }
}

/**
 * Three stacked layers: a faint full-width track, a lighter buffered span, and the accent played
 * span on top.
 */
@Composable
fun ProgressFill(
    accent: Color,
    fraction: Float,
    positionMs: Long,
    durationMs: Long,
    bufferedAheadMs: Long,
) {
    // The buffered end is the position plus the buffered amount ahead of it. At 30 s with 15 s
    // buffered in a 120 s stream it sits at 0.375, capped at 1.
    val bufferedFraction = if (durationMs > 0L) {
        ((positionMs + bufferedAheadMs).toFloat() / durationMs).coerceIn(0f, 1f)
    } else {
        0f
    }
    Box(
        Modifier
            .fillMaxWidth()
            .height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color(0x3DFFFFFF)),
    ) {
        if (bufferedFraction > 0f) {
            Box(
                Modifier
                    .fillMaxWidth(bufferedFraction)
                    .fillMaxHeight()
                    .background(Color(0x4DFFFFFF)),
            )
        }
        // A fraction of 0 gives a zero-width fill, so nothing shows before playback moves.
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .background(accent),
        )
    }
}

/**
 * Hosts a PlayerView with its built-in controller turned off, since PlayerOverlay draws the
 * controls. update reruns when player or resizeModeIndex changes, which rebinds the view to a
 * player rebuilt by a retry.
 */
@OptIn(UnstableApi::class)
@Composable
fun PlayerSurface(player: ExoPlayer, resizeModeIndex: Int, modifier: Modifier) {
    AndroidView(
        factory = { ctx -> PlayerView(ctx).apply { useController = false } },
        modifier = modifier,
        update = { view ->
            view.player = player
            view.resizeMode = ResizeModes[resizeModeIndex].second
        },
    )
}

/**
 * Draws all player chrome from plain values and callbacks, with no state of its own. Later
 * children draw on top: spinner, then error panel, then either the unlock button or the full
 * controls.
 */
@Composable
fun PlayerOverlay(
    accent: Color,
    isBuffering: Boolean,
    hasError: Boolean,
    locked: Boolean,
    controlsVisible: Boolean,
    playWhenReady: Boolean,
    muted: Boolean,
    isLive: Boolean,
    canSeek: Boolean,
    seekable: Boolean,
    atLiveEdge: Boolean,
    isFullscreen: Boolean,
    position: Long,
    duration: Long,
    bufferedAhead: Long,
    title: String,
    subtitle: String,
    resizeModeName: String,
    qualities: List<QualityOption>,
    selectedQuality: QualityOption,
    audioTracks: List<AudioTrack>,
    selectedAudio: AudioTrack,
    qualityMenuOpen: Boolean,
    audioMenuOpen: Boolean,
    onBack: () -> Unit,
    onTogglePlay: () -> Unit,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    onSeekTo: (Long) -> Unit,
    onGoLive: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleLock: () -> Unit,
    onEnterPip: () -> Unit,
    onCycleResize: () -> Unit,
    onToggleAudioMenu: () -> Unit,
    onToggleQualityMenu: () -> Unit,
    onSelectQuality: (QualityOption) -> Unit,
    onSelectAudio: (AudioTrack) -> Unit,
    onDismissMenus: () -> Unit,
    onToggleFullscreen: () -> Unit,
    onRetry: () -> Unit,
    errorMessage: String,
) {
    Box(Modifier.fillMaxSize()) {
        // The spinner gives way to the error panel whenever both flags are set.
        if (isBuffering && !hasError) {
            Box(Modifier.align(Alignment.Center)) {
                LoadingIndicator(accent)
            }
        }
        if (hasError) {
            Box(Modifier.align(Alignment.Center)) {
                ErrorPanel(accent, errorMessage, onRetry, onBack)
            }
        }
        // While locked only the unlock button appears, and only while controls are visible. A tap
        // on the background shows it, and the auto-hide timer hides it again.
        if (locked) {
            // While locked only the unlock button is shown
            if (controlsVisible) {
                Box(
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(Color(0x1FFFFFFF))
                        .clickable(onClick = onToggleLock),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Lock, "Unlock", Modifier.size(21.dp), tint = accent)
                }
            }
        } else if (controlsVisible && !hasError) {
            // Scrims behind the top and bottom controls
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(108.dp)
                    .background(Brush.verticalGradient(listOf(Color(0xB3000000), Color.Transparent))),
            )
            // Bottom scrim, clear at the top, half-dark by 55% of its height and nearly opaque at
            // the bottom, behind the seek bar and buttons.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(170.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.55f to Color(0x80000000),
                            1f to Color(0xE6000000),
                        )
                    ),
            )
            // Top bar with back, title and subtitle, mute and lock. The title column takes the
            // spare width so the buttons stay at the right.
            Row(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ControlButton(Icons.AutoMirrored.Filled.ArrowBack, "Back", onClick = onBack)
                Spacer(Modifier.width(6.dp))
                Column(
                    Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                ) {
                    Text(
                        title,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTextStyle.current.copy(
                            shadow = Shadow(Color(0xE6000000), Offset(0f, 1f), 8f)
                        ),
                    )
                    // A blank subtitle takes no row, so the title alone stays centred against the
                    // buttons.
                    if (!subtitle.isBlank()) {
                        Text(
                            subtitle,
                            color = Color(0x99FFFFFF),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                ControlButton(
                    if (muted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                    "Sound",
                    iconSize = 20,
                    onClick = onToggleMute,
                )
                ControlButton(Icons.Filled.Lock, "Lock controls", iconSize = 20, onClick = onToggleLock)
                // ON AIR badge, shown for live streams only.
                if (isLive) {
                    Spacer(Modifier.width(6.dp))
                    Row(
                        Modifier
                            .height(24.dp)
                            .clip(StartNotchShape)
                            .background(AppColors.live)
                            .padding(start = 16.dp, end = 11.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PulseDot(5, Color.White)
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "ON AIR",
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = HandjetBold,
                            letterSpacing = 1.76.sp,
                        )
                    }
                }
            }
            BoxWithConstraints(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            ) {
                // Buttons shrink from 40 dp to 36 dp when the overlay is narrower than 480 dp.
                val buttonSize = if (maxWidth < 480.dp) 36 else 40
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                ) {
                    // The seek bar and time text need a seekable stream with a known duration; for
                    // other live streams neither is drawn.
                    if (canSeek) {
                        SeekBar(accent, position, duration, bufferedAhead, Modifier.fillMaxWidth(), onSeekTo)
                    }
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Shows Pause while play is requested, even during buffering.
                        ControlButton(
                            if (playWhenReady) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            if (playWhenReady) "Pause" else "Play",
                            size = buttonSize,
                            iconSize = buttonSize - 16,
                            onClick = onTogglePlay,
                        )
                        if (canSeek) {
                            Text(
                                formatTime(position) + " / " + formatTime(duration),
                                color = Color.White,
                                fontSize = 12.sp,
                            )
                        }
                        // Offered only when a live stream is more than 5 s behind its end, as
                        // atLiveEdge defines it.
                        if (isLive && !atLiveEdge) {
                            Spacer(Modifier.width(6.dp))
                            GoLiveButton(onGoLive)
                        }
                        // This weighted spacer pushes the action buttons to the right end of the
                        // row.
                        Spacer(Modifier.weight(1f))
                        // Seek buttons follow the player's seekable flag rather than canSeek, so
                        // they can show while the duration is still unknown.
                        PlayerActionButtons(
                            accent = accent,
                            showSeekButtons = seekable,
                            isFullscreen = isFullscreen,
                            buttonSize = buttonSize,
                            resizeModeName = resizeModeName,
                            qualities = qualities,
                            selectedQuality = selectedQuality,
                            audioTracks = audioTracks,
                            selectedAudio = selectedAudio,
                            qualityMenuOpen = qualityMenuOpen,
                            audioMenuOpen = audioMenuOpen,
                            onSeekBack = onSeekBack,
                            onSeekForward = onSeekForward,
                            onEnterPip = onEnterPip,
                            onCycleResize = onCycleResize,
                            onQualityClick = onToggleQualityMenu,
                            onAudioClick = onToggleAudioMenu,
                            onSelectQuality = onSelectQuality,
                            onSelectAudio = onSelectAudio,
                            onDismissMenu = onDismissMenus,
                            onToggleFullscreen = onToggleFullscreen,
                        )
                    }
                }
            }
        }
    }
}

/** Converts a hex string to unpadded URL-safe Base64, as ClearKey JSON expects. */
fun hexToBase64Url(hex: String): String {
    // Each pair of characters becomes one byte, so an odd trailing character is ignored.
    // Character.digit returns -1 for a non-hex character, and that is folded into the byte rather
    // than rejected. "0aff" gives bytes 0x0a and 0xff.
    val clean = hex.trim()
    val bytes = ByteArray(clean.length / 2)
    for (index in bytes.indices) {
        val high = Character.digit(clean[index * 2], 16) shl 4
        bytes[index] = (Character.digit(clean[index * 2 + 1], 16) + high).toByte()
    }
    return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

fun formatTime(ms: Long): String {
    // Negative input clamps to 0. Sub-second remainders are dropped, so 1,999 ms shows as one
    // second.
    val totalSeconds = (ms / 1000).coerceAtLeast(0L)
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    // Hours appear only when non-zero: 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05".
    // Locale.US keeps the digits ASCII.
    if (hours > 0L) {
        return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    }
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
