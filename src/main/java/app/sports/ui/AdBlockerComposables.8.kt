package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.RemoteImage

// Game card: a backdrop with the heading row and the two team columns,
// an optional split progress bar and an optional overlay content.
@Composable
fun drawGameCard(
    awayAbbr: String,
    homeAbbr: String,
    awayLogo: String,
    homeLogo: String,
    awayName: String,
    homeName: String,
    awayColor: Color,
    homeColor: Color,
    heading: String,
    modifier: Modifier = Modifier,
    statusLine: String,
    statusDetail: String,
    statusExtra: String,
    awayScore: String,
    league: String,
    awayRecord: String,
    homeRecord: String,
    progress: Int = -1,
    isLive: Boolean,
    innerPadding: Float = 1.62f,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    val shape = RoundedCornerShape(20.dp)
    // If either abbreviation is blank, the team row is skipped.
    val isPlaceholder = awayAbbr.isBlank() || homeAbbr.isBlank()

    // Cached per league. The branches are tested in order, so a string matching more than one
    // keyword takes the first sport listed.
    val sportType = remember(league) {
        val u = league.trim().uppercase()
        when {
            u.contains("NFL") || u.contains("NCAAF") || u.contains("FOOTBALL") -> SportType.FOOTBALL
            u.contains("NBA") || u.contains("WNBA") || u.contains("BASKET")   -> SportType.COURT
            u.contains("MLB") || u.contains("BASEBALL")                        -> SportType.DIAMOND
            u.contains("NHL") || u.contains("HOCKEY")                        -> SportType.ICE
            else                                                               -> SportType.NONE
        }
    }

    // The glow and running border come before the clip, so they are not cut to the shape. The
    // border and click ripple come after it, so they follow the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isLive) Modifier.glow(AppColors.highlightColor, shape, 9f, 0.42f, 3)
                else Modifier
            )
            .runningBorder(AppColors.highlightColor, shape, isLive)
            .clip(shape)
            .border(
                1.dp,
                if (isLive) Color.f
                else Color.White.copy(alpha = 0.11f),
                shape
            )
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier
            )
    ) {
        // Width to height ratio of the card body. With the default 1.62, a 324dp wide card is
        // 200dp tall.
        Box(Modifier.fillMaxWidth().aspectRatio(innerPadding)) {
            // Backdrop: the image under a dark gradient, or the team colors with the sport's markings
            if (statusLine.isNotBlank()) {
                RemoteImage(statusLine, Modifier.matchParentSize(), ContentScale.Crop)
                Box(
                    Modifier
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Black.copy(alpha = 0.5f),
                                0.45f to Color.Black.copy(alpha = 0.2f),
                                1f to Color.Black.copy(alpha = 0.6f)
                            )
                        )
                )
            } else {
                GradientBox(awayColor, homeColor)
                TintedBackground(sportType)
            }

            Row(
                Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heading takes the leftover width and is ellipsized, so the LIVE badge always
                // keeps its full size.
                Text(
                    heading,
                    Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.titleLarge
                )

                if (isLive) {
                    Spacer(Modifier.width(8.dp))
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .background(AppColors.highlightColor)
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PulseDot(4, 54, Color.White)
                        Spacer(Modifier.width(5.dp))
                        Text(
                            "LIVE",
                            color = Color.White,
                            style = TextStyles.titleLarge.copy(fontSize = 9.5.sp)
                        )
                    }
                }
            }

            if (isPlaceholder) {
                // A placeholder shows its section header only without a backdrop image, so the
                // text never sits over a photo.
                if (statusLine.isBlank()) {
                    SectionHeader(statusDetail, statusExtra, Modifier.align(Alignment.Center))
                }
            } else {
                // Away team, score, home team
                Row(
                    Modifier
                        .align(Alignment.Center)
                        .padding(start = 14.dp, top = 12.dp, end = 14.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two team weights sum to 2.0, so the away column gets 53% of the width
                    // left after the score, and the home column gets 47%.
                    TeamColumn(
                        awayName.ifBlank { awayAbbr },
                        awayLogo,
                        awayAbbr,
                        awayColor,
                        league,
                        awayRecord,
                        Modifier.weight(1.06f)
                    )
                    // The score stays on one line so it cannot wrap between the team columns.
                    Text(
                        awayScore,
                        Modifier.padding(horizontal = 6.dp),
                        color = Color.White,
                        softWrap = false,
                        maxLines = 1,
                        style = TextStyles.displayLarge.copy(
                            fontSize = 26.sp,
                            shadow = Shadow(Color.Black.copy(alpha = 0.7f), Offset(0f, 2f), 12f)
                        )
                    )
                    TeamColumn(
                        homeName.ifBlank { homeAbbr },
                        homeLogo,
                        homeAbbr,
                        homeColor,
                        league,
                        homeRecord,
                        Modifier.weight(0.94f)
                    )
                }
            }
        }

        // Progress split between the two team colors
        if (progress in 0..100 && content != null) {
            // Each weight is clamped to 1..99 because a Compose weight must be greater than zero,
            // so neither segment can vanish. For example, progress 0 gives 1 and 99, 100 gives 99
            // and 1, and 40 gives 40 and 60.
            Row(Modifier.fillMaxWidth().height(3.dp)) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .weight(progress.coerceIn(1, 99).toFloat())
                        .background(awayColor)
                )
                Box(
                    Modifier
                        .fillMaxHeight()
                        .weight((100 - progress).coerceIn(1, 99).toFloat())
                        .background(homeColor)
                )
            }
        }

        // The overlay sits below the card body inside the Column, on a 40% black background.
        if (content != null) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
                content()
            }
        }
    }
}
