/*
 * Compose pieces for a sports scores screen: a top bar that switches between a title row and a
 * search field, league chips and a notice row, league logos resolved from LogoRepository's config,
 * small glyph, chip and avatar primitives, a followed-teams screen, an ad banner host and a live
 * game card. Callers pass in plain values and callbacks, and the composables keep local state in
 * remember blocks. They also read the shared FavoriteTeams, TeamCatalog and LogoRepository objects
 * and the LocalAccentColor composition local. GameCard is built from TeamRow, ProbabilityBar and a
 * venue/status row, and that row draws its glyphs through GlyphIcon and drawGlyph. Times and
 * stamps use the device's default locale and clock.
 */
package app.sports.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sports.DateUtils
import app.sports.FavoriteTeams
import app.sports.LeaderBlock
import app.sports.LogoRepository
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import app.sports.Team
import app.sports.TeamCatalog
import androidx.compose.foundation.layout.ColumnScope
import com.cleversolutions.ads.AdSize as AdBlockerSize
import com.cleversolutions.ads.android.CASBannerView as AdView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.RectangleShape
import app.sports.HomeRow

/**
 * Wraps InjuryReportSection in PaddedColumn and passes it the accent read from LocalAccentColor,
 * so the section title follows whatever accent the surrounding screen provides.
 */
@Composable
fun TeamsSection(
    injuries: List<String>,
    title: String
) {
    val accent = LocalAccentColor.current

    PaddedColumn {
        InjuryReportSection(
            title = title,
            injuries = injuries,
            accent = accent
        )
    }
}


/**
 * Pairs a pull-to-refresh state with a last-updated stamp inside a ScreenState. The remember is
 * keyed on the refresh state, so the stamp is worked out once for each refresh-state instance
 * rather than on every recomposition. When stampNow is false the stamp stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun rememberLastUpdated(stampNow: Boolean = false): ScreenState {
    val mutableRefresh = rememberPullToRefreshState()

    val model = remember(mutableRefresh) {
        // The stamp is the wall-clock time when this block first runs, formatted by
        // DateUtils.localIsoFormat; later recompositions reuse the same ScreenState and do not
        // update it.
        val lastUpdated = if (stampNow) DateUtils.localIsoFormat().format(Date()) else ""
        ScreenState(lastUpdated, mutableRefresh)
    }
    return model
}

/**
 * Draws nothing of its own; only the size, background or other effects of the given modifier
 * appear.
 */
@Composable
fun EmptyBlock(modifier: Modifier = Modifier) {
    Box(modifier)
}

/**
 * Draws a dim copy of the shape's outline and, on top of it, a bright sweep-gradient segment that
 * travels once around the shape every durationMillis milliseconds. When active is false the
 * receiver comes back unchanged, no animation is created and nothing extra is drawn.
 */
@Composable
fun Modifier.runningBorder(
    color: Color,
    shape: RoundedCornerShape,
    width: Dp = 1.6.dp,
    durationMillis: Int = 7000,
    headFraction: Float = 0.16f,
    active: Boolean = true
): Modifier {
    if (!active) return this
    val transition = rememberInfiniteTransition(label = "liveEdge")
    // progress rises linearly from 0 to 1 and then jumps back to 0. LinearEasing keeps the head
    // moving at a constant angular speed around the shape.
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
        label = "liveEdgeHead"
    )
    // The base outline is the given colour at 30% alpha, and the tip of the head is almost opaque
    // white.
    val dimColor = color.copy(alpha = 0.3f)
    val headColor = Color.White.copy(alpha = 0.95f)
    // headFraction is the share of a full turn the bright segment covers. Values are clamped into
    // 0.04..0.45; for example 0.16 stays as it is and 0.6 becomes 0.45.
    val head = headFraction.coerceIn(0.04f, 0.45f)
    // One gradient per animation step, built lazily while drawing
    val brushes = remember(color, head) { arrayOfNulls<Brush>(40) }
    // Everything below runs in the draw phase, so when progress changes only the drawing is
    // redone, not the composition.
    return drawBehind {
        val strokePx = width.toPx()
        val outline = shape.createOutline(size, layoutDirection, this)
        // The dim full outline is drawn first so the moving head is painted over it with the same
        // stroke width.
        drawOutline(outline, color = dimColor, style = Stroke(width = strokePx))
        // The progress is split into 40 buckets, one for each cached brush. Progress 0.5 maps to
        // step 20. A value of exactly 1.0 would give 40, which the clamp turns into 39.
        val step = (progress.value * brushes.size).toInt().coerceIn(0, brushes.lastIndex)
        val brush = brushes[step] ?: run {
            // Each gradient stop is a fraction of a full sweep around the centre. For step 20 and
            // head 0.16: start is 0.5, end is 0.66, the accent colour sits at 0.58 and white at
            // 0.66, and the rest is transparent. Near the end of a turn, end is capped at 1, so
            // the stops stay in ascending order.
            val start = step.toFloat() / brushes.size
            val end = (start + head).coerceAtMost(1f)
            Brush.sweepGradient(
                0f to Color.Transparent,
                start to Color.Transparent,
                (start + end) / 2f to color,
                end to headColor,
                1f to Color.Transparent
            ).also { brushes[step] = it }
        }
        // The head is drawn with the cached or newly built brush along the same outline as the dim
        // pass.
        drawOutline(outline, brush = brush, style = Stroke(width = strokePx))
    }
}

/**
 * Shows the block's category as a section header, with the subtitle, inside PaddedColumn.
 */
@Composable
fun TeamHeader(team: LeaderBlock, subtitle: String) {
    val accent = LocalAccentColor.current

    PaddedColumn {
        SectionHeader(team.category, subtitle, Modifier)
    }
}

/**
 * Formats an epoch-millisecond time for a game row. Zero or a negative value gives "SCHEDULED". A
 * time on today's calendar date shows the clock time only, and any other date adds the weekday.
 * The result is uppercased, so in an English locale a game at 19:30 today reads "7:30 PM" and one
 * on a Saturday reads "SAT 7:30 PM".
 */
fun formatGameTime(date: Long): String {
    if (date <= 0) return "SCHEDULED"
    val inputDay = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    // Formatting both instants as yyyyMMdd in the default time zone compares calendar dates rather
    // than 24-hour spans, so a game at 00:10 tomorrow counts as another day.
    val pattern = if (inputDay.format(Date(date)) == inputDay.format(Date())) "h:mm a" else "EEE h:mm a"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(date)).uppercase(Locale.ROOT)
}

/**
 * The top bar's search: whether the search bar is open, its text, and the two setters. Opening
 * and closing pass true and false to [setOpen]; closing also clears the text, so no hidden query
 * keeps filtering the list.
 */
class SearchBoxState(
    val active: Boolean,
    val query: String,
    val onQueryChange: (String) -> Unit,
    private val setOpen: (Boolean) -> Unit,
) {
    fun onOpen() = setOpen(true)
    /**
     * The query is cleared before the bar closes, so the list is never left filtered by text the
     * user can no longer see.
     */
    fun onClose() {
        onQueryChange("")
        setOpen(false)
    }
}

// MARK: - League filter + DEBUG bar
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeagueFilterBar(
    leagues: List<String>,
    league: String,
    onLeagueChange: (String) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onShare: () -> Unit,
    onDebug: () -> Unit,
    onOpenTeams: () -> Unit,
    searchState: SearchBoxState? = null,
    isLeagueLive: (String) -> Boolean = { false }
) {
    // Top row: when search is active, the search field replaces the whole row. Otherwise it shows
    // the two-colour title and the search, favourites, share and refresh buttons. Below it come an
    // optional scrolling row of league chips and an optional notice row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 12.dp, end = 6.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (searchState != null && searchState.active) {
            // Closing from inside the search field goes through onClose, so the query is reset as
            // well as hidden.
            SearchBar(searchState.query, searchState.onQueryChange) { searchState.onClose() }
        } else {
            Divider()
            Spacer(Modifier.width(9.dp))
            // The title is one AnnotatedString in two spans: the brand word in Palette.Brand, then
            // " LIVE" in the current accent. Both are uppercased with the root locale so the text
            // does not change with the device language.
            val title = buildAnnotatedString {
                withStyle(SpanStyle(color = Palette.Brand)) {
                    append("Kestrel".uppercase(Locale.ROOT))
                }
                withStyle(SpanStyle(color = LocalAccentColor.current)) {
                    append(" Live".uppercase(Locale.ROOT))
                }
            }
            // Long press on the title opens the debug tools
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .combinedClickable(onClick = {}, onLongClick = onDebug),
                maxLines = 1,
                style = TextStyles.Title
            )
            // With no SearchBoxState, the search button is left out and the bar can never enter
            // search mode.
            if (searchState != null) {
                GlyphButton(IconType.SEARCH, "Search", onClick = { searchState.onOpen() })
            }
            // The favourites button's glyph and tint both depend on whether any team is followed:
            // an outline star in the brand colour when none is, and a filled star in the accent
            // colour when at least one is.
            val myTeamsGlyph = if (FavoriteTeams.getFavoriteTeams().isEmpty()) IconType.STAR else IconType.STAR_FILLED
            val myTeamsColor = if (FavoriteTeams.getFavoriteTeams().isEmpty()) {
                Palette.Brand
            } else {
                LocalAccentColor.current
            }
            GlyphButton(myTeamsGlyph, "My teams", tint = myTeamsColor, onClick = onOpenTeams)
            GlyphButton(IconType.SHARE, "Share", onClick = onShare)
            // The refresh glyph spins while a refresh runs.
            GlyphButton(IconType.REFRESH, "Refresh", minimal = isRefreshing, onClick = onRefresh)
        }
    }

    // League chips
    if (leagues.isNotEmpty()) {
        // The chips scroll horizontally inside the bar's width. "All" uses a fixed AppColors
        // colour, and every other league gets Theme.accentColor with an empty first argument. A
        // chip counts as selected when its name equals league, shows the live state from
        // isLeagueLive (false by default), and sends its own name to onLeagueChange when tapped.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            leagues.forEach { leagueName ->
                val color = if (leagueName == "All") {
                    AppColors.AllLeagues
                } else {
                    Theme.accentColor("", leagueName)
                }
                statusPill(
                    label = leagueName,
                    color = color,
                    selected = leagueName == league,
                    isLive = isLeagueLive(leagueName)
                ) { onLeagueChange(leagueName) }
            }
        }
    }

    val notice = EmptyTexts.noticeText.value
    // The notice row appears only when the text is non-empty, and it is followed by a 10 dp gap.
    // The URL is passed through as it is, and ExternalLinkRow decides whether the row can be
    // tapped.
    if (notice.isNotEmpty()) {
        ExternalLinkRow(text = notice, url = EmptyTexts.noticeUrl.value)
        Spacer(Modifier.height(10.dp))
    }
}

/**
 * Draws a league logo. "All", in any letter case, shows the sport glyph instead of an image.
 * Otherwise a URL is worked out in this order: nothing when a loaded config turns logos off;
 * logoUrl as it is when it starts with http; nothing when the league has no normalised code; for
 * "ncaa", the config's NCAA URL or a built-in default; otherwise the config's league template, or
 * a built-in one, with the code put in place of "{lg}".
 */
@Composable
fun LeagueLogo(
    league: String,
    size: Int,

    logoUrl: String,
    tint: Color
) {
    if (league.equals("All", ignoreCase = true)) {
        GlyphIcon(IconType.SPORT, tint, size)
        return
    }

    // The resolved URL is remembered with league as its only key, so this chain runs again only
    // when the league name changes.
    val derivedUrl = remember(league) {
        val config = LogoRepository.config
        // When a config is loaded with logos turned off, no URL is derived and nothing is
        // drawn.
        if (config != null && !config.logosEnabled) {
            ""
        } else {
            val explicitUrl = logoUrl.trim()
            // The prefix check ignores case, so both http and https addresses, in any letter case,
            // are used unchanged.
            if (explicitUrl.startsWith("http", ignoreCase = true)) {
                explicitUrl
            } else {
                // Derive the league code and fill it into the logo template
                val code = LogoRepository.normalizeLeague(league)
                if (code.isEmpty()) {
                    ""
                } else if (code == "ncaa") {
                    val ncaaUrl = LogoRepository.config?.logoNcaafUrl?.trim() ?: ""
                    // A blank or missing NCAA URL in the config falls back to the built-in NCAA
                    // logo address.
                    if (ncaaUrl.isEmpty()) "https://a.espncdn.com/i/espn/misc_logos/500/ncaa.png" else ncaaUrl
                } else {
                    var template = LogoRepository.config?.logoLeagueUrl?.trim() ?: ""
                    if (template.isEmpty()) {
                        template = "https://a.espncdn.com/i/teamlogos/leagues/500/{lg}.png"
                    }
                    // The placeholder match is case-sensitive, so only the exact lowercase "{lg}"
                    // is replaced. For code "nba", each "{lg}" in the template becomes "nba".
                    if (!template.isBlank()) template.replace("{lg}", code, ignoreCase = false) else ""
                }
            }
        }
    }
    // An empty URL returns before AsyncImage, so no image is drawn and no space of the logo's size
    // is taken.
    if (derivedUrl.isEmpty()) return

    // The image is a size × size dp square, and ContentScale.Fit keeps the whole logo visible with
    // its aspect ratio unchanged.
    AsyncImage(
        model = derivedUrl,
        contentDescription = null,
        modifier = Modifier.size(size.dp),
        contentScale = ContentScale.Fit
    )
}

// Composables for a link row, a glyph icon, a two-label row and a selectable chip.
// WidgetMode, AppColors, AppTypography, LocalIconTint and drawGlyph are declared
// in other parts of this file.

/** Row with a campaign icon and a label; web URLs open on tap and show a trailing arrow. */
@Composable
fun ExternalLinkRow(text: String, url: String) {
    val uri = LocalUriHandler.current
    // This prefix check is case-sensitive, unlike the one in LeagueLogo, and it also covers https.
    // Anything else makes the row plain text with no arrow and no click.
    val isWeb = url.startsWith("http")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surfaceColor)
            .border(1.dp, AppColors.accentColor, RoundedCornerShape(16.dp))
            .then(if (isWeb) Modifier.clickable { uri.openUri(url) } else Modifier)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.Campaign,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = LocalAccentColor.current,
        )
        Spacer(Modifier.width(9.dp))
        // weight(1f) gives the label all the width left after the icon and gap, which keeps the
        // trailing arrow on screen. Text longer than two lines ends with an ellipsis.
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = AppColors.tertiaryColor,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        if (isWeb) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Open",
                modifier = Modifier.size(18.dp),
                tint = LocalAccentColor.current,
            )
        }
    }
}

// ───────────────────────── small UI primitives ──────────────────────────

/** Small glyph drawn on a canvas; nothing is drawn for [WidgetMode.NONE]. */
@Composable
fun GlyphIcon(glyph: WidgetMode, tint: Color, size: Int = 12) {
    if (glyph == WidgetMode.NONE) return
    // The canvas is a size × size dp square, and drawGlyph scales every stroke and coordinate from
    // the canvas size, so the glyph grows with size.
    Canvas(modifier = Modifier.size(size.dp)) {
        drawGlyph(glyph, tint)
    }
}

/** Primary label on the left, secondary label on the right, each with its glyph. */
@Composable
fun DualLabelRow(
    primary: String,
    secondary: String,
    primaryGlyph: WidgetMode,
    secondaryGlyph: WidgetMode,
) {
    // When both labels are blank the row is left out entirely, including its padding.
    if (primary.isBlank() && secondary.isBlank()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 9.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The primary side takes the leftover width and is cut off with an ellipsis. The secondary
        // side keeps its natural width without an ellipsis, so a long secondary label narrows the
        // primary one.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (primary.isNotBlank()) {
                GlyphIcon(primaryGlyph, AppColors.onSurfaceColor)
                Text(
                    primary,
                    color = AppColors.onSurfaceColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleSmall,
                )
            }
        }
        if (secondary.isNotBlank()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GlyphIcon(secondaryGlyph, AppColors.onPrimaryColor)
                Text(
                    secondary,
                    color = AppColors.onPrimaryColor,
                    maxLines = 1,
                    style = AppTypography.titleSmall,
                )
            }
        }
    }
}

/** Chip whose colors animate towards [tint] while selected, with an optional leading dot. */
@Composable
fun SelectableChip(label: String, selected: Boolean, tint: Color, showIcon: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    // Fill, border and text colour each animate over 200 ms, so a change in selection fades all
    // three together rather than switching them at once.
    val bg by animateColorAsState(
        if (selected) tint.copy(alpha = 0.14f) else AppColors.surfaceColor,
        tween(200),
        label = "chipBg",
    )
    val border by animateColorAsState(
        if (selected) tint.copy(alpha = 0.55f) else AppColors.accentColor,
        tween(200),
        label = "chipLine",
    )
    val fg by animateColorAsState(
        if (selected) tint else AppColors.onPrimaryColor,
        tween(200),
        label = "chipInk",
    )
    Row(
        modifier = Modifier
            .clip(shape)
            .background(bg)
            .border(1.dp, border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 11.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            // Filled dot while selected, outlined otherwise.
            Canvas(modifier = Modifier.size(10.dp)) {
                // The dot is drawn in the same animated colour as the text. Its outline, used when
                // not selected, is 1 dp wide converted to pixels.
                drawCircle(color = fg, style = if (selected) Fill else Stroke(width = 1.dp.toPx()))
            }
            Spacer(Modifier.width(6.dp))
        }
        Text(label, color = fg, maxLines = 1, style = AppTypography.labelLarge)
    }
}

/**
 * Spins a glyph continuously at one full turn every 900 ms. Reading .value during composition
 * makes this composable recompose on every animation frame.
 */
@Composable
@JvmName("LoadingIndicator")
internal fun LoadingIndicator(glyph: IconType, tint: Color) {
    val angle = rememberInfiniteTransition(label = "barSpin").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 900, easing = LinearEasing)),
        label = "barAngle",
    ).value
    // The rotation layer is added only for a non-zero angle; at exactly 0 degrees the glyph is
    // drawn with a plain modifier.
    GlyphIcon(
        glyph = glyph,
        tint = tint,
        modifier = if (angle != 0f) Modifier.graphicsLayer(rotationZ = angle) else Modifier,
    )
}

/**
 * Fills all the space its parent allows with a top-to-bottom gradient from topColor to
 * bottomColor.
 */
@Composable
@JvmName("GradientBox")
internal fun GradientBox(topColor: Color, bottomColor: Color) {
    Canvas(Modifier.fillMaxSize()) {
        drawRect(Brush.verticalGradient(listOf(topColor, bottomColor)))
    }
}

@Composable
@JvmName("InitialsAvatar")
internal fun InitialsAvatar(label: String, accent: Color, size: Int, modifier: Modifier = Modifier) {
    // Short single words are shown as they are; otherwise the first letters of the first two words.
    val initials = remember(label) {
        // Examples: "NYY" stays "NYY"; "Los Angeles" gives "LA"; "O'Neal" splits on the apostrophe
        // and gives "ON"; a blank label gives "?".
        val trimmed = label.trim()
        if (trimmed.isEmpty()) {
            "?"
        } else if (trimmed.length <= 3 && trimmed.none { it == ' ' }) {
            trimmed.uppercase()
        } else {
            val words = trimmed.split(' ', '.', '-', '\'').filter { !it.isBlank() }
            if (words.isEmpty()) {
                // words can only be empty when the label is made of separators alone. For example,
                // "----" is longer than three characters, so it reaches this branch and shows its
                // first two characters.
                trimmed.take(2).uppercase()
            } else {
                val first = words[0].first().uppercaseChar()
                val second = words.getOrNull(1)?.firstOrNull()?.uppercaseChar()
                if (second != null) "$first$second" else first.toString()
            }
        }
    }
    // The fill runs diagonally from the accent mixed 30% toward white, through the plain accent at
    // 55% of the way, to the accent mixed 34% toward black. It is rebuilt only when the accent
    // changes.
    val fill = remember(accent) {
        Brush.linearGradient(
            0f to lerp(accent, Color.White, 0.3f),
            0.55f to accent,
            1f to lerp(accent, Color.Black, 0.34f),
        )
    }
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(fill)
            .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The font size is 40% of the avatar size, so a 40 dp avatar gets 16 sp initials.
        Text(
            text = initials,
            color = Color.White,
            maxLines = 1,
            style = AvatarInitialsStyle.copy(fontSize = (size * 0.4f).sp, letterSpacing = 0.2.sp),
        )
    }
}

/** A titled list of injury lines in the accent colour, one line per entry. */
@Composable
fun InjuryReportSection(title: String, injuries: List<String>, accent: Color) {
    Text(title, color = accent, style = TextStyles.titleMedium)
    Spacer(Modifier.height(6.dp))
    // An empty list shows only the title and the 6 dp gap.
    for (line in injuries) {
        Text(line, color = AppColors.textPrimary, style = TextStyles.bodySmall)
    }
}

/** The meta-row glyphs: a map pin, a clock face or a calendar page. */
private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawGlyph(glyph: WidgetMode, tint: Color) {
    val w = size.width
    val h = size.height
    // Every stroke is 12% of the canvas width, so a 12 dp glyph uses lines of about 1.44 dp.
    val stroke = Stroke(width = w * 0.12f)
    when (glyph) {
        WidgetMode.PIN -> {
            // Pin: a ring of radius 0.28w centred at 38% of the height. On a square canvas its
            // bottom meets the stem at 66%, and the stem runs down to the bottom edge.
            drawCircle(tint, w * 0.28f, androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.38f), style = stroke)
            drawLine(tint, androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.66f), androidx.compose.ui.geometry.Offset(w * 0.5f, h), w * 0.12f)
        }
        WidgetMode.CLOCK -> {
            // Clock: a ring of radius 0.44w around the centre, with one hand pointing to twelve
            // and one pointing to three.
            drawCircle(tint, w * 0.44f, style = stroke)
            drawLine(tint, center, androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.22f), w * 0.12f)
            drawLine(tint, center, androidx.compose.ui.geometry.Offset(w * 0.72f, h * 0.5f), w * 0.12f)
        }
        WidgetMode.CALENDAR -> {
            // Calendar: a page outline inset 8% from the sides and 18% from the top, with a header
            // rule across it at 40% of the height.
            drawRect(tint, androidx.compose.ui.geometry.Offset(w * 0.08f, h * 0.18f), androidx.compose.ui.geometry.Size(w * 0.84f, h * 0.74f), style = stroke)
            drawLine(tint, androidx.compose.ui.geometry.Offset(w * 0.08f, h * 0.4f), androidx.compose.ui.geometry.Offset(w * 0.92f, h * 0.4f), w * 0.12f)
        }
        WidgetMode.NONE -> {}
    }
}

/**
 * "My Teams" screen: header with back button, league tabs, a search field
 * across all leagues and the team grid.
 */
@Composable
fun FollowedTeamsContent(onBack: () -> Unit, onReminderChange: () -> Unit) {
    // A search query filters the catalogue ACROSS all leagues, so other
    // leagues are reachable while typing (not just the active league tab). With
    // an empty query, show only the selected league.
    var query by remember { mutableStateOf("") }
    // The first tab is the first catalogue league. TeamCatalog.LEAGUES must not be empty, because
    // first() throws on an empty list.
    var league by remember { mutableStateOf(TeamCatalog.LEAGUES.first()) }
    // Discovered teams (not in the catalogue), grouped under their normalised
    // league or "Other", followed by the catalogue.
    val allTeams = remember(FavoriteTeams.followedTeams(), FavoriteTeams.countState.value) {
        val known = TeamCatalog.allTeams.map { it.name }.toSet()
        val discovered = FavoriteTeams.learnedTeamsState.value.keys
            .filter { it.isNotBlank() && it !in known }
            .sorted()
            .map { name ->
                val info = FavoriteTeams.learnedTeamsState.value[name.trim()] ?: ""
                // The league is the text after the first "|" in the learned info, normalised. Info
                // without a "|", or one whose normalised league is blank, places the team under
                // "Other".
                val rawLeague = if (info.contains("|")) info.substringAfter("|") else ""
                val lg = normalizeLabel(rawLeague).ifBlank { "Other" }
                // The short name is the first word of the team name. A name that starts with a
                // space has a blank first word, so the full name is used instead.
                val firstWord = name.substringBefore(" ")
                Team(lg, name, TeamCatalog.abbreviate(name), firstWord.ifBlank { name }, TeamCatalog.colorForName(name))
            }
        discovered + TeamCatalog.allTeams
    }
    // Only leagues that actually have teams get a tab.
    val leagues = remember(allTeams) {
        // Tab order is the extra leagues in alphabetical order, then the catalogue leagues in
        // catalogue order. A league with no teams is then dropped; for example, with extra "Other"
        // and catalogue [NBA, NFL] but no NFL teams, the tabs are [Other, NBA].
        val discovered = allTeams.map { it.league }.filter { it !in TeamCatalog.LEAGUES }.distinct().sorted()
        (discovered + TeamCatalog.LEAGUES).filter { lg -> allTeams.any { it.league == lg } }
    }
    val filtered = remember(league, allTeams, query) {
        val q = query.trim()
        // A non-blank query matches name, abbreviation, short name or league, ignoring case,
        // across every league. A blank query shows only the selected tab's league.
        if (q.isNotEmpty()) {
            allTeams.filter {
                it.name.contains(q, ignoreCase = true) || it.abbr.contains(q, ignoreCase = true) ||
                    it.shortName.contains(q, ignoreCase = true) || it.league.contains(q, ignoreCase = true)
            }
        } else allTeams.filter { it.league == league }
    }
    val searching = query.isNotBlank()
    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        // header: round back button + title and follow count
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(42.dp).clip(CircleShape).clickable(onClick = onBack),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.size(22.dp), tint = AppColors.textPrimary)
            }
            Column(Modifier.weight(1f)) {
                Text("My Teams", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium)
                // The subtitle and its colour both depend on whether any team is followed: muted
                // "Following none yet", or the count in the accent colour.
                Text(
                    if (FavoriteTeams.followedTeams().isEmpty()) "Following none yet" else "Following ${FavoriteTeams.followedTeams().size}",
                    color = if (FavoriteTeams.followedTeams().isEmpty()) AppColors.textMuted else LocalAccentColor.current,
                    fontSize = 11.sp,
                )
            }
            Spacer(Modifier.width(8.dp))
        }
        Text(
            "Their games sit first on the list, and Favourites can show only them.",
            Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
            color = AppColors.textMuted,
            fontSize = 12.sp,
            lineHeight = 17.sp,
        )

        Spacer(Modifier.height(12.dp))
        // search field with clear button
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(22.dp))
                .background(AppColors.surface).padding(start = 14.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Search, null, Modifier.size(18.dp), tint = AppColors.textMuted)
            Spacer(Modifier.width(10.dp))
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The placeholder is drawn underneath the text field in the same Box and shows
                // only while the query is empty.
                if (query.isEmpty()) Text("Search teams", color = AppColors.textMuted, fontSize = 14.sp)
                BasicTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(LocalAccentColor.current),
                )
            }
            // The clear button appears only when there is text. Otherwise a 10 dp spacer keeps the
            // field's right padding balanced.
            if (query.isNotEmpty()) {
                Box(
                    Modifier.size(36.dp).clip(CircleShape).clickable { query = "" },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Close, "Clear", Modifier.size(18.dp), tint = AppColors.textMuted)
                }
            } else {
                Spacer(Modifier.width(10.dp))
            }
        }
        // league tabs, only while not searching
        if (!searching && leagues.size > 1) {
            Spacer(Modifier.height(12.dp))
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (lg in leagues) {
                    val selected = lg == league
                    Text(
                        lg,
                        Modifier.clip(RoundedCornerShape(20.dp))
                            .background(if (selected) LocalAccentColor.current else AppColors.surface)
                            .clickable { league = lg }
                            .padding(horizontal = 18.dp, vertical = 9.dp),
                        color = if (selected) Color(0xFF080B10) else AppColors.textMuted,
                        fontSize = 13.sp,
                        fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                        letterSpacing = 0.5.sp,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // weight(1f) lets the grid or the empty message take all the leftover height, so the
        // notification row and done button stay pinned below it.
        Box(Modifier.weight(1f)) {
            if (filtered.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("No teams found", color = AppColors.textSecondary, fontSize = 14.sp)
                }
            } else {
                // Three fixed columns with 9 dp gaps in both directions. The bottom padding keeps
                // the last row clear of the rows below the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    items(filtered) { team -> AdBlockerComposables.favoriteRow(team) }
                }
            }
        }
        AdBlockerComposables.NotificationSettingsRow(onReminderChange)
        AdBlockerComposables.DoneButton(onBack)
    }
}

/**
 * An accent-outlined, centred, single-line label. The padding is vertical only, so its width comes
 * from the caller's modifier.
 */
@Composable
internal fun ClickableLabel(text: String, modifier: Modifier, onClick: () -> Unit) {
    val accentColor = LocalAccentColor.current
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, LocalAccentColor.current, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        color = accentColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}



/**
 * Builds a closed shape along the left or right edge; each point holds fractions of width and height.
 */
internal fun buildWavePath(points: List<Pair<Float, Float>>, height: Float, width: Float, fromLeft: Boolean): Path {
    // With fromLeft, the path starts at the top-left corner, runs through each point scaled to
    // pixels, returns to the bottom-left corner and closes along the left edge. Points (0.3,0),
    // (0.2,0.5) and (0.3,1) in a 100 × 200 area give (0,0)→(30,0)→(20,100)→(30,200)→(0,200). The
    // right-hand case mirrors this from the right corners.
    val path = Path()
    if (fromLeft) {
        path.moveTo(0f, 0f)
        for ((x, y) in points) {
            path.lineTo(x * width, y * height)
        }
        path.lineTo(0f, height)
    } else {
        path.moveTo(width, 0f)
        for ((x, y) in points) {
            path.lineTo(x * width, y * height)
        }
        path.lineTo(width, height)
    }
    path.close()
    return path
}

/**
 * Hosts the ad SDK's banner view inside Compose. It needs an Activity, which it reaches by
 * unwrapping the context. The view is created once per activity with autoload on, creation errors
 * lead to nothing being shown, and the view is destroyed when it leaves the composition.
 */
@Composable
internal fun AdBannerHost() {
    val adSize = AdBlockerSize.BANNER
    val context = LocalContext.current
    val activity = remember(context) {
        // Unwrap context wrappers until the hosting activity is reached.
        var current = context
        // Unwrapping stops at the first Activity or at the first context that is not a
        // ContextWrapper. If that context is not an Activity the result is null, and the banner is
        // left out.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        current as? Activity
    }
    if (activity == null) return
    val adView = remember(adSize, activity) {
        // Any exception thrown while building or setting up the view is turned into null, so a
        // failing SDK hides the banner instead of crashing the screen.
        runCatching {
            AdView(activity).apply {
                setSize(adSize)
                setAutoloadEnabled(true)
                // Full width and wrap-content height match the Compose modifier below, so the
                // banner's height comes from the ad size.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }.getOrNull()
    }
    if (adView == null) return
    // Keyed on the remembered view, so destroy runs when the banner leaves the composition or a
    // new view takes its place.
    DisposableEffect(adView) {
        onDispose { adView.destroy() }
    }
    // The factory returns the remembered instance, so recomposition never creates a second view.
    AndroidView(
        factory = { adView },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    )
}


/**
 * A horizontally scrolling row of day chips. The selected day is filled with the accent and shown
 * in black text, the others are outlined in the accent, and tapping a chip reports its day text.
 */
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

/**
 * Shows the title in the accent colour inside ContentCard.
 */
@Composable
internal fun DataPanel(panel: PanelData, title: String) {
    val accentColor = LocalAccentColor.current
    ContentCard {
        Text(text = title, color = accentColor)
    }
}

/** What a DataPanel shows; DataPanel reads nothing of it yet. */
class PanelData

/** The rounded card DataPanel draws in. */
@Composable
internal fun ContentCard(content: @Composable ColumnScope.() -> Unit) {
    // Passes the column content straight to PaddedColumn.
    PaddedColumn(content = content)
}

/**
 * The live game card. Both teams are resolved once per row, keyed on the row, from their
 * abbreviations and the row's league hint. The frame has a glow and clip, and the border animation
 * is switched off. Inside are a live header, the two teams around the score, an optional
 * win-probability bar, a venue/status row and an optional watch-live badge.
 */
@Composable
internal fun GameCard(
    row: HomeRow,
    onClick: (() -> Unit)?,
    onWatchLive: (() -> Unit)?
) {
    val accent = Theme.palette.current
    val away = remember(row) { resolveTeam(row.awayAbbr, row.eventKey) }
    val home = remember(row) { resolveTeam(row.homeAbbr, row.eventKey) }
    val shape = RoundedCornerShape(16.dp)
    // The click modifier is added after clip and background and only when onClick is set, so a
    // card without a handler has no ripple.
    Box(
        Modifier
            .fillMaxWidth()
            .glow(cardEdge, shape, 9.dp, 0.42f, 3)
            .runningBorder(cardEdge, shape, active = false)
            .clip(shape)
            .background(SurfaceSheen, RectangleShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 11.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LiveBadge()
                // A blank clock shows "LIVE" in its place.
                Text(
                    row.clock.ifBlank { "LIVE" },
                    color = muted,
                    maxLines = 1,
                    style = app.sports.ui.theme.caption
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamRow(row.awayAbbr, away, row.league, row.awayLogo, accent, Modifier.weight(1f))
                // A scored game shows "away - home" in 36 sp; otherwise "VS" in 30 sp. With
                // softWrap off, the score stays on one line between the two weighted team columns.
                Text(
                    if (row.isScored) "${row.awayScore} - ${row.homeScore}" else "VS",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = on,
                    softWrap = false,
                    maxLines = 1,
                    style = app.sports.ui.theme.title1.copy(fontSize = (if (row.isScored) 36 else 30).sp)
                )
                TeamRow(row.homeAbbr, home, row.league, row.homeLogo, accent, Modifier.weight(1f))
            }

            // The bar and its labels appear only for a percentage between 0 and 100 inclusive; any
            // other value leaves a 2 dp gap. For 62, the labels read "62%" for away and "38%" for
            // home. Each side uses its team colour, falling back to the accent for away and the
            // outline colour for home.
            val pct = row.awayWinPct
            // The bar and its labels only show for a valid percentage
            if (pct in 0..100) {
                ProbabilityBar(
                    away.color ?: accent,
                    home.color ?: outline,
                    pct,
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
                Spacer(Modifier.height(6.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("${away.abbreviation} $pct%", color = hi, style = app.sports.ui.theme.body)
                    Text("Win probability", color = hi, style = app.sports.ui.theme.body)
                    Text("${home.abbreviation} ${100 - pct}%", color = hi, style = app.sports.ui.theme.body)
                }
                Spacer(Modifier.height(10.dp))
            } else {
                Spacer(Modifier.height(2.dp))
            }
            // The venue is on the left; on the right is the clock, or the broadcast when the clock
            // is blank. When both are blank, DualLabelRow leaves the row out.
            statusHeader(row.venue, row.clock.ifBlank { row.broadcast }, MetaIcon.PIN, MetaIcon.CLOCK)

            // The watch-live badge needs both detail data on the row and a callback; if either is
            // missing it is left out.
            if (row.hasDetails && onWatchLive != null) {
                Box(
                    Modifier.padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 12.dp)
                ) {
                    watchLiveBadge(onWatchLive, Modifier)
                }
            }
        }
    }
}

/**
 * Shows the away abbreviation and its win percentage in title style inside PaddedColumn.
 */
@Composable
internal fun TeamProbabilityBar(row: HomeRow, home: TeamInfo, away: TeamInfo, accent: Color) {
    PaddedColumn {
        val pct = row.awayWinPct
        Text("${away.abbreviation} $pct%", color = hi, style = app.sports.ui.theme.title1)
    }
}

@Composable
internal fun TeamRow(
    fallbackAbbr: String,
    team: TeamInfo,
    league: String,
    logoUrl: String,
    accent: Color,
    modifier: Modifier
) {
    // The logo is 56 dp and uses the team's abbreviation, or the row's abbreviation when that is
    // blank, and the team colour, or the accent when there is none. The name comes from teamNameOr
    // with the row abbreviation as its fallback.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        teamLogo(
            team.abbreviation.ifBlank { fallbackAbbr },
            team.color ?: accent,
            56,
            league,
            logoUrl
        )
        Spacer(Modifier.height(7.dp))
        Text(
            team.teamNameOr(fallbackAbbr),
            color = on,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = app.sports.ui.theme.headline.copy(fontSize = 20.sp)
        )
        // Highlighted teams show their name, or the city when the name is blank
        val subtitle = if (team.highlighted) team.name.ifBlank { team.city } else ""
        if (subtitle.isNotBlank()) {
            Text(
                subtitle,
                color = muted,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = app.sports.ui.theme.label
            )
        }
    }
}

@Composable
internal fun ProbabilityBar(
    away: Color,
    home: Color,
    awayPct: Int,
    height: Int = 5,
    modifier: Modifier = Modifier
) {
    // Compose throws on a weight of zero, so the percentage is clamped to 1..99 and both halves
    // keep a positive weight. An input of 0 draws a 1:99 split, and 62 draws 62:38.
    val pct = awayPct.coerceIn(1, 99)
    Row(
        modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(CircleShape)
            .background(outline, RectangleShape)
    ) {
        Box(Modifier.weight(pct.toFloat()).fillMaxHeight().background(away))
        Box(Modifier.weight((100 - pct).toFloat()).fillMaxHeight().background(home))
    }
}

// The names GameCard and TeamRow read the accent, colours and text styles by.
private val Theme.palette: ProvidableCompositionLocal<Color> get() = LocalAccentColor
/**
 * The league hint is what GameCard passes to resolveTeam as the row's event key.
 */
private val HomeRow.eventKey: String get() = leagueHint
private val cardEdge: Color get() = AppColors.outlineColor
private val SurfaceSheen: Color get() = AppColors.errorColor
private val muted: Color get() = AppColors.onSurfaceColor
private val on: Color get() = AppColors.tertiaryColor
private val hi: Color get() = AppColors.onPrimaryColor
private val outline: Color get() = AppColors.outlineColor
private val theme.caption: TextStyle get() = TextStyles.caption
private val theme.title1: TextStyle get() = TextStyles.Title
private val theme.body: TextStyle get() = TextStyles.body
private val theme.headline: TextStyle get() = TextStyles.headline
private val theme.label: TextStyle get() = TextStyles.label
/**
 * Lets GameCard name its status-row glyphs, such as MetaIcon.PIN and MetaIcon.CLOCK, as WidgetMode
 * values.
 */
private typealias MetaIcon = WidgetMode

/** The venue and status line under the teams. */
@Composable
private fun statusHeader(primary: String, secondary: String, primaryGlyph: WidgetMode, secondaryGlyph: WidgetMode) =
    DualLabelRow(primary, secondary, primaryGlyph, secondaryGlyph)
