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


