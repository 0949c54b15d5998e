/*
 * Draws one day cell of a horizontal day strip; the caller passes a LazyItemScope and an index,
 * and the cell reads its DayCell from the shared list. A cell is selected when its date equals
 * selectedKey, which switches its colors, adds a glow and animates the background and border over
 * 220 ms; a tap passes the cell's DayCell to onClick.
 */
package app.sports.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * One instance serves every index of the strip, so items must hold each index that invoke is
 * given, or items[index] throws.
 */
class DayItem(
    private val items: List<DayCell>,
    private val selectedKey: String?,
    private val accentColor: Color,
    private val shape: Shape,
    private val onClick: (DayCell) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // A null selectedKey selects a cell only if its date is also null.
        val selected = item.date == selectedKey
        // Selected cells fade to the passed accent at 14% alpha; the others go back to
        // AppColors.surfaceColor.
        val bg by
        animateColorAsState(
            targetValue = if (selected) accentColor.copy(alpha = 0.14f) else AppColors.surfaceColor,
            animationSpec = tween(220),
            label = "dayBg"
        )
        val borderColor by
        animateColorAsState(
            targetValue = if (selected) accentColor else AppColors.accentColor,
            animationSpec = tween(220),
            label = "dayBorder"
        )

        // Clip comes before background and clickable so the fill and the press ripple keep the
        // shape, and padding comes last so the whole 50 dp cell reacts to taps.
        Column(
            modifier =
                Modifier.width(50.dp)
                    .then(
                        if (selected) Modifier.glow(accentColor, shape, 6.dp, 0.5f)
                        else Modifier
                    )
                    .clip(shape)
                    .background(bg)
                    .border(1.dp, borderColor, shape)
                    .clickable { onClick(item) }
                    .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is lowercased with a fixed locale and its first letter raised, so "MON"
            // shows as "Mon" whatever the device locale.
            Text(
                text =
                    item.label
                        .lowercase(Locale.US)
                        .replaceFirstChar { c ->
                            c.uppercase()
                        },
                color = if (selected) accentColor else AppColors.highlightColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyles.titleSmall
            )
            Text(
                text = item.num, color = if (selected) AppColors.primaryColor else AppColors.tertiaryColor, style = TextStyles.bodyLarge
            )
            Spacer(Modifier.height(4.dp))
            // The 4 dp dot takes AppColors.accentColor on days without games; only days with games
            // switch between the passed accent and highlightColor.
            Box(
                Modifier.size(4.dp)
                    .background(
                        if (!item.hasGames) AppColors.accentColor
                        else if (selected) accentColor else AppColors.highlightColor,
                        CircleShape
                    )
            )
        }
    }
}
