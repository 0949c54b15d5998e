/*
 * Builds the Compose screen where a user picks a stream for one sports event. StreamPicker sets an
 * accent colour from the event's category and league, then stacks EventHeader, EventCard and
 * StreamList; every nested composable reads that colour through LocalAccentColor. EventCard
 * resolves both teams through TeamCatalog and folds optional Matched game data (score, win
 * probability) into one drawGameCard call. StreamList shows loading placeholders, an empty or
 * error panel with a retry action, or numbered StreamOptionRows. A row glows only when both its
 * index and its name match what is playing. Pulling the list down calls onRefresh, and the
 * overloads without a playing quality pass null, so no row glows.
 */
package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.LiveStatus
import app.sports.Matched
import app.sports.SportEvent
import app.sports.StreamLink
import app.sports.TeamCatalog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared width of the number column in StreamOptionRow and the placeholder slot in LoadingRow, so
 * loading rows line up with real ones.
 */
private val controlSize = 38.dp

@Composable
fun EventCard(event: SportEvent, matched: Matched?) {
    val accent = LocalAccentColor.current
    val home: TeamInfo = resolveTeamFor(event.team1, event)
    val away: TeamInfo = resolveTeamFor(event.team2, event)
    // An empty league falls back to the category; normalizeLabel then trims it and collapses inner
    // whitespace.
    val raw = event.league.ifEmpty { event.category }
    val league = normalizeLabel(raw)
    // resolveTeam returns a null colour only for a blank team name, so these fallbacks apply only
    // when a team slot is empty.
    val leftColor = home.color ?: accent
    val rightColor = away.color ?: AppColors.placeholder
    // Used as an expression, this `when` must cover every LiveStatus value, so a new status needs
    // a label here before the code compiles.
    val statusPill = when (event.state) {
        LiveStatus.LIVE -> "IN PROGRESS"
        LiveStatus.UPCOMING -> "UPCOMING"
        LiveStatus.FINISHED -> "FINISHED"
    }
    // Example: a league of " Premier   League " gives "PREMIER LEAGUE  |  UPCOMING"; a blank
    // league shows "LIVE" before the separator.
    val cardLeague = (league.ifBlank { "LIVE" }).uppercase() + "  |  " + statusPill
    val poster = if (event.isPoster) event.posterImage else ""
    // The catalog's league guess works on category and league joined by a space; when it returns
    // empty, the normalized league is shown instead.
    val genericLeague = TeamCatalog.leagueFromHint("${event.category} ${event.league}")
    val leagueText = genericLeague.ifEmpty { league }

    var centerText = "VS"
    // Scores are reordered so team1 stays on the left. With team1IsAway true, awayScore 2 and
    // homeScore 1, the centre shows "2–1", joined by an en dash.
    if (matched != null && matched.game.hasScore) {
        val awayScore = matched.game.awayScore
        val homeScore = matched.game.homeScore
        val leftNum = if (matched.team1IsAway) awayScore else homeScore
        val rightNum = if (matched.team1IsAway) homeScore else awayScore
        centerText = "$leftNum\u2013$rightNum"
    }

    // Win probability of team1; -1 hides it (no match, finished game or unknown value)
    var pct = -1
    // The "final" check ignores case. Example: awayWinPct 30 with team1 at home gives pct 70; a
    // negative awayWinPct leaves pct at -1.
    if (matched != null && !matched.game.status.equals("final", ignoreCase = true)) {
        val winPct = matched.game.awayWinPct
        if (winPct >= 0) {
            pct = if (matched.team1IsAway) winPct else 100 - winPct
        }
    }

    // Arguments are positional: team1 fills the left side and team2 the right. The live flag is
    // true only for LiveStatus.LIVE.
    drawGameCard(
        home.abbreviation, away.abbreviation,
        home.name, away.name, home.city, away.city,
        leftColor, rightColor, cardLeague, Modifier,
        poster, event.title, event.subtitle,
        centerText, leagueText, event.logo1, event.logo2,
        pct, event.state == LiveStatus.LIVE, 1.95f
    )
}

/**
 * Top bar with a back button, a one-line title from matchTitle, a status or time line, and a
 * refresh button fed the current refreshing flag.
 */
@Composable
fun EventHeader(
    event: SportEvent,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    refreshing: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlyphButton(
            IconType.BACK,
            "Back",
            onClick = onBack,
        )
        Spacer(Modifier.width(2.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = matchTitle(event),
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.titleMedium.copy(fontSize = 22.sp),
            )
            Spacer(Modifier.height(1.dp))
            // A live event shows its status text, or "Streaming now" when that is empty. Otherwise
            // startTime is read as epoch milliseconds and formatted in the default locale, and
            // zero or negative means "Time TBA".
            Text(
                text = if (event.state == LiveStatus.LIVE) {
                    event.statusText.ifEmpty { "Streaming now" }
                } else {
                    if (event.startTime > 0) {
                        SimpleDateFormat("EEE d MMM, h:mm a", Locale.getDefault()).format(Date(event.startTime))
                    } else {
                        "Time TBA"
                    }
                },
                color = AppColors.textMuted,
                maxLines = 1,
                style = TextStyles.bodySmall,
            )
        }
        GlyphButton(
            IconType.REFRESH,
            "Refresh",
            AppColors.textSecondary,
            refreshing,
            38,
            onClick = onRefresh,
        )
    }
}

/**
 * AccentTheme wraps the whole column, so LocalAccentColor inside the header, card and list
 * resolves to this event's colour rather than the app default.
 */
@Composable
fun StreamPicker(
    event: SportEvent,
    matched: Matched?,
    streams: List<StreamLink>,
    refreshing: Boolean,
    error: String?,
    playingQuality: String?,
    currentIndex: Int,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onPick: (Int) -> Unit,
) {
    AccentTheme(Theme.accentColor(event.category, event.league)) {
        Column(modifier = Modifier.fillMaxSize()) {
            EventHeader(event, onBack, onRefresh, refreshing)
            EventCard(event, matched)
            StreamList(
                event, matched, streams, refreshing, error,
                playingQuality, currentIndex, onBack, onRefresh, onRetry, onPick
            )
        }
    }
}

/** StreamPicker without the playing quality (no row glows), as the Java SectionComposable calls it. */
@Composable
fun StreamPicker(
    event: SportEvent, matched: Matched?, streams: List<StreamLink>, refreshing: Boolean, error: String?,
    currentIndex: Int, onBack: () -> Unit, onRefresh: () -> Unit, onRetry: () -> Unit, onPick: (Int) -> Unit,
) = StreamPicker(event, matched, streams, refreshing, error, null, currentIndex, onBack, onRefresh, onRetry, onPick)

/** StreamList without the playing quality (no row glows), as the Java SectionComposable calls it. */
@Composable
fun StreamList(
    event: SportEvent, matched: Matched?, streams: List<StreamLink>, refreshing: Boolean, error: String?,
    currentIndex: Int, onBack: () -> Unit, onRefresh: () -> Unit, onRetry: () -> Unit, onPick: (Int) -> Unit,
) = StreamList(event, matched, streams, refreshing, error, null, currentIndex, onBack, onRefresh, onRetry, onPick)

/**
 * Three states come from the inputs: empty while refreshing, empty and idle, or a populated list.
 * Pull-to-refresh works in all three because the gesture sits on the outer Box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StreamList(
    event: SportEvent,
    matched: Matched?,
    streams: List<StreamLink>,
    refreshing: Boolean,
    error: String?,
    playingQuality: String?,
    currentIndex: Int,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onPick: (Int) -> Unit,
) {
    // The indicator follows the refreshing value passed in, so the caller must set it back to
    // false for the spinner to stop.
    val pullState = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullState)) {
        LazyColumn(
            contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (streams.isEmpty()) {
                // Placeholders appear only while the list is empty. A refresh over existing
                // streams keeps the old rows visible, with just the pull indicator showing.
                if (refreshing) {
                    items(3) { LoadingRow() }
                } else {
                    // No server: the failed fetch's message, or no link for the event; the
                    // action fetches again.
                    item {
                        // A null error means the fetch succeeded but returned no links, so the
                        // generic message is shown; Retry calls onRetry.
                        SectionHeader(
                            "No stream",
                            error ?: "No link has been added for this match yet. Links usually appear closer to kick-off.",
                            "Retry",
                            onRetry,
                        )
                    }
                }
            } else {
                // The hint to switch servers only makes sense when there is more than one stream
                // to switch to.
                if (streams.size > 1) item { NoServerHint() }
                // Glow needs both conditions. For example, currentIndex 1 and playingQuality
                // "Server 2" light row 1 only if that row's name is "Server 2"; a null
                // playingQuality never matches.
                itemsIndexed(streams) { index, link ->
                    StreamOptionRow(index, link, index == currentIndex && link.name == playingQuality) { onPick(index) }
                }
            }
        }
        // Drawn after the LazyColumn in the same Box, so it sits on top of the list at the top
        // centre.
        PullRefreshIndicator(
            refreshing,
            pullState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.surface,
            contentColor = LocalAccentColor.current,
        )
    }
}

/**
 * One tappable server row: a two-digit number with an optional quality badge, a divider, the name
 * and subtitle, and a play circle; the whole row calls onClick.
 */
@Composable
fun StreamOptionRow(index: Int, stream: StreamLink, isPlaying: Boolean, onClick: () -> Unit) {
    val accent = LocalAccentColor.current
    // The quality field wins; the stream name is parsed only when quality yields no label.
    val tag = qualityLabel(stream.quality).ifBlank { qualityLabel(stream.name) }
    val shape = RoundedCornerShape(15.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isPlaying) Modifier.glow(accent, shape, 6.dp, 0.4f, 2) else Modifier)
            .clip(shape)
            .background(AppColors.card)
            .border(1.dp, if (isPlaying) accent.copy(alpha = 0.5f) else AppColors.border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.width(controlSize),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows are numbered from one with at least two digits: index 0 shows "01", index 11
            // shows "12".
            Text(
                text = String.format("%02d", index + 1),
                color = accent,
                style = TextStyles.titleMedium.copy(fontSize = 24.sp),
            )
            if (tag.isNotBlank()) {
                Spacer(Modifier.height(3.dp))
                Text(
                    text = tag,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(1.dp, accent.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    color = accent,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyles.labelSmall.copy(fontSize = 9.sp),
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .width(1.dp)
                .height(38.dp)
                .background(AppColors.border)
        )
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A weight with fill = false lets a long name shrink and ellipsize without
                // stretching a short one across the row.
                Text(
                    text = stream.name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.labelLarge.copy(fontSize = 16.sp),
                )
            }
            Spacer(Modifier.height(3.dp))
            Text(
                text = stream.subtitle.ifBlank {
                    when (tag) {
                        "4K" -> "Ultra HD  ·  Auto quality"
                        "FHD" -> "Full HD  ·  Auto quality"
                        "HD" -> "HD  ·  Auto quality"
                        "SD" -> "Standard quality"
                        else -> "Auto quality"
                    }
                },
                color = AppColors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.bodySmall,
            )
        }
        // The button has no click handler of its own, so taps go to the row's clickable.
        PlayButton(accent, Modifier, 46.dp, 8.dp)
    }
}

// Placeholder row shown while streams are loading
@Composable
fun LoadingRow() {
    // Shape, padding, divider and the 46dp circle copy StreamOptionRow, so the list does not jump
    // when real rows replace these.
    val shape = RoundedCornerShape(15.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.card)
            .border(1.dp, AppColors.border, shape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.width(controlSize), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(24.dp, 20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColors.placeholder)
            )
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .width(1.dp)
                .height(38.dp)
                .background(AppColors.border)
        )
        Column(modifier = Modifier.weight(1f)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.52f)
                    .height(13.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColors.placeholder)
            )
            Spacer(Modifier.height(7.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.34f)
                    .height(10.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColors.surface)
            )
        }
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(AppColors.placeholder)
        )
    }
}

/**
 * A centred card with an uppercased title, a message and one accent-filled action button that
 * calls onAction.
 */
@Composable
fun SectionHeader(title: String, message: String, actionLabel: String, onAction: () -> Unit) {
    val accent = LocalAccentColor.current
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.card)
            .border(1.dp, AppColors.border, shape)
            .padding(horizontal = 22.dp, vertical = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title.uppercase(), color = AppColors.textPrimary, style = TextStyles.labelMedium)
        Spacer(Modifier.height(8.dp))
        Text(
            text = message,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
            style = TextStyles.bodyMedium,
        )
        Spacer(Modifier.height(18.dp))
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(9.dp))
                .background(accent)
                .clickable(onClick = onAction)
                .padding(horizontal = 18.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The dark label colour keeps the text readable on the accent fill; PlayButton uses
            // the same colour for its triangle.
            Text(
                text = actionLabel,
                color = Color(0xFF080B10),
                style = TextStyles.titleSmall.copy(fontSize = 13.sp),
            )
        }
    }
}

/**
 * A one-line tinted banner with an accent dot; StreamList shows it above the rows when there are
 * several servers.
 */
@Composable
fun NoServerHint() {
    val accent = LocalAccentColor.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .background(accent.copy(alpha = 0.09f))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(5.dp)
                .clip(CircleShape)
                .background(accent)
        )
        Spacer(Modifier.width(9.dp))
        Text(
            "If one server doesn't play, try another",
            color = AppColors.textSecondary,
            maxLines = 1,
            style = TextStyles.bodySmall,
        )
    }
}

/**
 * The "team1 at team2" abbreviation title is used only when both names are catalog hits, since
 * highlighted is true only for those; otherwise the event's own title is shown.
 */
fun matchTitle(e: SportEvent): String {
    val home = resolveTeamFor(e.team1, e)
    val away = resolveTeamFor(e.team2, e)
    if (home.highlighted && away.highlighted) {
        return "${home.abbreviation} at ${away.abbreviation}"
    }
    return e.title
}

/**
 * Order matters: "fhd" and "full hd" contain "hd", so the FHD test must run before HD. For
 * example, "1080p" gives FHD, "720" gives HD, and text with no known token gives an empty string.
 */
private fun qualityLabel(quality: String): String {
    val q = quality.lowercase()
    return when {
        q.contains("4k") || q.contains("2160") -> "4K"
        q.contains("1080") || q.contains("fhd") || q.contains("full hd") -> "FHD"
        q.contains("720") || q.contains("hd") -> "HD"
        q.contains("480") || q.contains("sd") -> "SD"
        else -> ""
    }
}

/**
 * A blank name gives an empty, unhighlighted info with a null colour. A catalog hit gives its
 * abbreviation, name, city and colour, with highlighted true. An unknown name keeps the raw text
 * as the city, leaves the name empty, and takes its abbreviation and colour from TeamCatalog
 * helpers.
 */
fun resolveTeam(name: String, hint: String): TeamInfo {
    if (name.isBlank()) {
        return TeamInfo("", "", "", null, false)
    }
    val team = TeamCatalog.findTeam(name, hint)
    return if (team != null) {
        TeamInfo(team.abbr, team.name, TeamCatalog.getCity(team), Color(team.color), true)
    } else {
        TeamInfo(TeamCatalog.abbreviate(name), "", name, Color(TeamCatalog.colorForName(name)), false)
    }
}

/**
 * The hint is the category and league joined by a space, the same hint form EventCard gives
 * leagueFromHint.
 */
fun resolveTeamFor(name: String, event: SportEvent): TeamInfo {
    return resolveTeam(name, event.category + " " + event.league)
}

/**
 * Catalog teams give a non-blank abbreviation, and unknown teams give their city, which
 * resolveTeam fills with the raw name. Anything still blank falls back to raw.
 */
fun TeamInfo.teamNameOr(raw: String): String {
    if (highlighted) {
        if (abbreviation.isNotBlank()) {
            return abbreviation
        }
    } else {
        if (city.isNotBlank()) {
            return city
        }
    }
    return raw
}

/** A league or category label as the cards show it: trimmed, with inner runs of spaces made one. */
fun normalizeLabel(raw: String): String = raw.trim().replace(Regex("\\s+"), " ")

/** A round [color] button of [size] with a dark play triangle inset by [padding]. */
@Composable
fun PlayButton(color: Color, modifier: Modifier, size: androidx.compose.ui.unit.Dp, padding: androidx.compose.ui.unit.Dp) {
    Box(modifier.size(size).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
        // Example: size 46dp and padding 8dp give an icon of 46 - 16 - 15.33 ≈ 14.67dp, shifted
        // 2dp right by the start padding of padding / 4.
        playIcon(Color(0xFF080B10), Modifier.padding(start = padding / 4), size - padding * 2 - size / 3)
    }
}
