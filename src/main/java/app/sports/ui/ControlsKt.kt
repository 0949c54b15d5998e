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
import app.sports.LeaderBlock
import app.sports.LogoRepository
import app.sports.data.favoriteTeams
import app.sports.data.lastUpdatedFormat
import app.sports.image.NetworkImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun TeamsSection(
    injuries: List<String>,
    title: String
) {
    val accent = ThemeColors.LocalAccent.current

    PaddedColumn {
        InjuryReportSection(
            title = title,
            injuries = injuries,
            accent = accent
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun rememberLastUpdated(stampNow: Boolean = false): MatchUiState {
    val mutableRefresh = rememberPullToRefreshState()

    val model = remember(mutableRefresh) {
        // Formatted once per refresh state instance. Changing stampNow later does not restamp, and
        // false leaves the text empty.
        val lastUpdated = if (stampNow) lastUpdatedFormat().format(Date()) else ""
        MatchUiState(lastUpdated, mutableRefresh)
    }
    return model
}

@Composable
fun EmptyBlock(modifier: Modifier = Modifier) {
    EmptyBlockContent(modifier)
}

@Composable
fun Modifier.runningBorder(
    color: Color,
    shape: RoundedCornerShape,
    width: Dp = 1.6.dp,
    durationMillis: Int = 7000,
    headFraction: Float = 0.16f,
    active: Boolean = true
): Modifier {
    // Returning before the transition is remembered drops the animation state, so it restarts from
    // zero when active turns true again.
    if (!active) return this
    val transition = rememberInfiniteTransition(label = "liveEdge")
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
        label = "liveEdgeHead"
    )
    val dimColor = color.copy(alpha = 0.3f)
    val headColor = Color.White.copy(alpha = 0.95f)
    // Keeps the bright head between 4% and 45% of the outline, whatever the caller passes.
    val head = headFraction.coerceIn(0.04f, 0.45f)
    // One gradient per animation step, built lazily while drawing
    val brushes = remember(color, head) { arrayOfNulls<Brush>(40) }
    return drawBehind {
        val strokePx = width.toPx()
        val outline = shape.createOutline(size, layoutDirection, this)
        drawOutline(outline, color = dimColor, style = Stroke(width = strokePx))
        // progress reaches 1f at the end of each cycle, so the clamp keeps step 40 on the last
        // cached brush. For example, progress 0.5 gives step 20.
        val step = (progress.value * brushes.size).toInt().coerceIn(0, brushes.lastIndex)
        val brush = brushes[step] ?: run {
            // Worked example with head 0.16 and step 20: start 0.5, end 0.66, full color at 0.58.
            // Near the end of the circle, end is capped at 1f so the stops stay in ascending order
            // and the head shortens instead of wrapping.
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
        drawOutline(outline, brush = brush, style = Stroke(width = strokePx))
    }
}

@Composable
fun TeamHeader(team: LeaderBlock, color: String) {
    val accent = ThemeColors.LocalAccent.current

    PaddedColumn {
        SectionHeader(team, color, accent)
    }
}

fun formatGameTime(date: Long): String {
    // Zero or negative epoch milliseconds mean no start time is known.
    if (date <= 0) return "SCHEDULED"
    // Days are compared as yyyyMMdd in the device time zone. A game today shows "7:30 PM", while
    // any other day adds the weekday, as in "SAT 7:30 PM".
    val inputDay = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    val pattern = if (inputDay.format(Date(date)) == inputDay.format(Date())) "h:mm a" else "EEE h:mm a"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(date)).uppercase(Locale.ROOT)
}

// MARK: - League filter + DEBUG bar
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeagueFilterBar(
    leagues: List<String>,
    league: String,
    onLeagueChange: (String) -> Unit,
    allLeaguesSelected: Boolean,
    onRefresh: () -> Unit,
    onShare: () -> Unit,
    onDebug: () -> Unit,
    onOpenTeams: () -> Unit,
    searchState: SearchBoxState? = null,
    isLeagueLive: (String) -> Boolean = { false }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 12.dp, end = 6.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While search is active it replaces the whole title row, including every action button.
        if (searchState != null && searchState.active) {
            SearchBar(searchState.query, searchState.onQueryChange) { searchState.onClose() }
        } else {
            BrandMark()
            Spacer(Modifier.width(9.dp))
            val title = buildAnnotatedString {
                withStyle(SpanStyle(color = Palette.Brand)) {
                    append("Kestrel".uppercase(Locale.ROOT))
                }
                withStyle(SpanStyle(color = ThemeColors.LocalAccent.current)) {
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
            if (searchState != null) {
                GlyphButton(Glyph.SEARCH, "Search", onClick = { searchState.onOpen() })
            }
            val myTeamsGlyph = if (favoriteTeams().isEmpty()) Glyph.STAR else Glyph.STAR_FILLED
            val myTeamsColor = if (favoriteTeams().isEmpty()) {
                Palette.Brand
            } else {
                ThemeColors.LocalAccent.current
            }
            GlyphButton(myTeamsGlyph, "My teams", color = myTeamsColor, onClick = onOpenTeams)
            GlyphButton(Glyph.SHARE, "Share", onClick = onShare)
            // Refresh is only enabled while all leagues are selected.
            GlyphButton(Glyph.REFRESH, "Refresh", enabled = allLeaguesSelected, onClick = onRefresh)
        }
    }

    // League chips
    if (leagues.isNotEmpty()) {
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
                    ThemeColors.leagueColor("", leagueName)
                }
                statusPill(
                    text = leagueName,
                    color = color,
                    selected = leagueName == league,
                    live = isLeagueLive(leagueName)
                ) { onLeagueChange(leagueName) }
            }
        }
    }

    val notice = NoticeState.text.value
    // Shown only for non-empty text. Reading the state value here recomposes the bar when the
    // notice changes.
    if (notice.isNotEmpty()) {
        NoticeBanner(text = notice, url = NoticeState.url.value)
        Spacer(Modifier.height(10.dp))
    }
}

@Composable
fun LeagueLogo(
    league: String,
    size: Int,

    logoUrl: String,
    tint: Color
) {
    // Matched case-insensitively, while the filter chips compare "All" exactly.
    if (league.equals("All", ignoreCase = true)) {
        AllLeaguesIcon(Modifier, tint)
        return
    }

    // Keyed on league only. A later change to logoUrl or to LogoRepository.config is not picked up
    // until the league changes.
    val derivedUrl = remember(league) {
        val config = LogoRepository.config
        // When a config is loaded and does not force an update, no URL is derived and nothing is
        // drawn.
        if (config != null && !config.forceUpdate) {
            ""
        } else {
            val explicitUrl = logoUrl.trim()
            // Only values starting with "http" count as explicit URLs, which also covers https.
            // Anything else falls through to template derivation.
            if (explicitUrl.startsWith("http", ignoreCase = true)) {
                explicitUrl
            } else {
                // Derive the league code and fill it into the logo template
                val code = LogoRepository.normalizeLeague(league)
                if (code.isEmpty()) {
                    ""
                } else if (code == "ncaa") {
                    val ncaaUrl = LogoRepository.config?.ncaaLogoUrl?.trim() ?: ""
                    if (ncaaUrl.isEmpty()) "https://a.espncdn.com/i/espn/misc_logos/500/ncaa.png" else ncaaUrl
                } else {
                    var template = LogoRepository.config?.leagueLogoTemplate?.trim() ?: ""
                    if (template.isEmpty()) {
                        template = "https://a.espncdn.com/i/teamlogos/leagues/500/{lg}.png"
                    }
                    // Every "{lg}" is replaced by the code. For example, code "nba" gives
                    // .../leagues/500/nba.png.
                    if (!template.isBlank()) template.replace("{lg}", code, ignoreCase = false) else ""
                }
            }
        }
    }
    // An empty URL draws nothing at all, with no placeholder.
    if (derivedUrl.isEmpty()) return

    NetworkImage(
        url = derivedUrl,
        modifier = Modifier.size(size.dp),
        contentScale = ContentScale.Fit
    )
}
