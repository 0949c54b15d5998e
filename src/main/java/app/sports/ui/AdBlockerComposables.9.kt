package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.FavoriteTeams
import app.sports.LogoRepository
import app.sports.SchoolList
import app.sports.StandingGroup
import app.sports.data.Team
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

object AdBlockerComposables {

    /** Toggleable star row for adding/removing a favorite team. */
    @Composable
    fun favoriteRow(team: Team) {
        val isFav = FavoriteTeams.isFavoriteTeam(team.id)
        // The whole card is the tap target. The star only reflects the current state.
        Column(
            Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(if (isFav) LocalAccentColor.current.copy(alpha = 0.1f) else SurfaceColor)
                .border(1.dp,
                    if (isFav) LocalAccentColor.current.copy(alpha = 0.45f) else NavyHighlight,
                    RoundedCornerShape(14.dp))
                .clickable { FavoriteTeams.toggleFavoriteTeam(team.id) }
                .padding(horizontal = 10.dp, vertical = 11.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                teamLogo(team.abbr, Color(team.color), 26, team.league)
                Spacer(Modifier.width(8.dp))
                Text(team.abbr, color = TextPrimary, fontSize = 15.sp,
                    fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp, maxLines = 1,
                    modifier = Modifier.weight(1f))
                Icon(
                    if (isFav) Icons.Filled.Star else Icons.Outlined.StarBorder,
                    contentDescription = if (isFav) "Remove" else "Add",
                    tint = if (isFav) LocalAccentColor.current else Color(0xFF4D5560),
                    modifier = Modifier.size(15.dp))
            }
            Spacer(Modifier.height(3.dp))
            Text(team.shortName, color = TextMuted, fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }

    @Composable
    fun caption(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 24.dp),
            color = CaptionColor,
            textAlign = TextAlign.Center,
            style = TextStyles.captionStyle,
        )
    }

    /** Team badge: the coloured-initials avatar with the team's logo image
     *  loaded on top of it. The logo URL is resolved in this order:
     *
     *   1. None when the logo config has logos disabled.
     *   2. An explicit [logoUrl] starting with "http".
     *   3. None when [abbr] or the normalized [league] is empty.
     *   4. The logo map entry of the league for the upper-case [abbr].
     *   5. For "ncaa": the configured NCAA template (or the ESPN CDN default)
     *      with {id} set to the school id; none without a school id.
     *   6. Otherwise the configured template (or the ESPN CDN default) with
     *      {lg}, {abbr} and {ABBR} filled in.
     *
     *  The image is dropped once loading it fails. */
    @Composable
    fun teamLogo(abbr: String, color: Color, size: Int, league: String,
                 logoUrl: String = "", modifier: Modifier = Modifier) {
        // Recomputed only when abbr, league or logoUrl change. The URL is empty when the badge
        // should show initials alone.
        val resolved: String = remember(abbr, league, logoUrl) {
            val cfg = LogoRepository.config
            // A null config does not disable logos, and the default templates below then apply.
            if (cfg != null && !cfg.logosEnabled) return@remember ""
            // API-supplied URL wins.
            val explicit = logoUrl.trim()
            if (explicit.startsWith("http", ignoreCase = true)) return@remember explicit
            val code = abbr.trim()
            if (code.isEmpty()) return@remember ""
            val key = LogoRepository.normalizeLeague(league)
            if (key.isEmpty()) return@remember ""
            // A logo listed for the league takes precedence over the templates.
            val tenantHit = LogoRepository.logosByLeague[key]?.get(code.uppercase())
            if (tenantHit != null) return@remember tenantHit
            // NCAA logos are addressed by school id.
            if (key == "ncaa") {
                // An unknown school gives no logo rather than falling through to the generic
                // template.
                val id = SchoolList.schools[code.uppercase()] ?: return@remember ""
                val tp = cfg?.ncaaLogoUrl?.trim().orEmpty()
                val template = if (tp.isNotEmpty()) tp
                               else "https://a.espncdn.com/i/teamlogos/ncaa/500/{id}.png"
                if (template.isBlank()) return@remember ""
                return@remember template.replace("{id}", id.toString())
            }
            // Otherwise fill in the configured template, or the ESPN CDN default.
            val template = cfg?.logoUrl?.trim().orEmpty().ifEmpty {
                "https://a.espncdn.com/i/teamlogos/{lg}/500/{abbr}.png"
            }
            if (template.isBlank()) return@remember ""
            template.replace("{lg}", key)
                    .replace("{abbr}", code.lowercase())
                    .replace("{ABBR}", code.uppercase())
        }
        // Keyed on the URL, so a new URL clears an earlier failure and is tried again.
        var failed by remember(resolved) { mutableStateOf(false) }

        Box(modifier.size(size.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
            // The initials always sit underneath, so they show while the image loads, after it
            // fails, or when there is no URL.
            InitialsAvatar(abbr, color, size, null)
            if (resolved.isNotEmpty() && !failed) {
                // The image is 80% of the badge, leaving a ring of the avatar visible. A 32 badge
                // gives a 25.6dp image.
                val imgSize = (size * 0.8f).dp
                // Decoded at 100 px whatever the displayed size.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(resolved).size(100).build(),
                    contentDescription = null,
                    modifier = Modifier.size(imgSize),
                    onState = { state ->
                        if (state is AsyncImagePainter.State.Error) failed = true
                    },
                )
            }
        }
    }

    @Composable
    fun infoSection(g: StandingGroup, subtitle: String) {
        val accent = LocalAccentColor.current
        PaddedColumn {
            Text(subtitle, color = accent, style = TextStyles.titleMedium)
            g.rows.forEach { r -> Text(text = r, style = TextStyles.bodySmall) }
        }
    }

    @Composable
    fun statRow(gap: String, teamName: TeamLabel, primary: String,
                secondary: String, color: Color,
                tournamentSeeds: Int, arena: Boolean, suppressed: Boolean) {
        val gapSecondary = gap
        // Suppressed rows are drawn in the muted text colour.
        val clr = if (suppressed) TextMuted else TextPrimary
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val name = teamName.name
            // A blank team name falls back to the gap text for the logo's initials and lookup.
            val logoAbbr = if (name.isBlank()) gapSecondary else name
            // The team's own colour wins over the passed colour.
            val logoColor = teamName.color ?: color
            // primary is passed as the league and secondary as the explicit logo URL.
            teamLogo(logoAbbr, logoColor, 32, primary, secondary)
            Column(Modifier.weight(1f)) {
                val title = TeamFactory.teamNameOr(teamName, gap)
                Text(title, color = clr, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = TextStyles.titleSmall.copy(fontSize = 17.sp))
                // Only highlighted teams get a subtitle, using the city, or the region when the
                // city is blank.
                val sub = if (teamName.highlighted) teamName.city.ifBlank { teamName.region } else ""
                if (sub.isNotBlank()) {
                    Text(sub, color = TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1,
                        style = TextStyles.labelSmall)
                }
            }
            // The fixed 40dp, end-aligned column keeps seed numbers lined up across rows.
            if (arena) {
                Text(tournamentSeeds.toString(), Modifier.width(40.dp),
                    color = clr,
                    textAlign = TextAlign.End,
                    style = TextStyles.displayLarge)
            }
        }
    }

    @Composable
    fun divider() {
        Box(
            Modifier.fillMaxWidth().height(1.dp)
                .background(NavyHighlight))
    }

}
