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
    fun infoSection(g: StandingGroup, subtitle: String) {
        val accent = LocalAccentColor.current
        PaddedColumn {
            Text(subtitle, color = accent, style = TextStyles.titleMedium)
            g.rows.forEach { r -> Text(text = r, style = TextStyles.bodySmall) }
        }
    }


}
