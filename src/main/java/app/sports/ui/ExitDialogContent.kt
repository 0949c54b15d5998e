/*
 * Draws the app's exit prompt and sends each button press to a callback supplied by the caller,
 * which must also dismiss the prompt. When mode is 0 it builds its own card: an accent icon tile,
 * a title, a message, and the Rate, Exit and Stay actions. Any other mode hands the same three
 * callbacks to RateDialog. The accent is read from palette.current while composing, so all
 * accented parts follow whatever LocalAccentColor supplies at that point in the tree.
 */
package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The accent the dialog's buttons and icon tile take.
private val palette get() = LocalAccentColor

/**
 * Holds no state apart from the constructor values, so every recomposition draws the same layout
 * for the same mode and callbacks.
 */
internal class ExitDialogContent(
    private val mode: Int,
    private val onRateClick: () -> Unit,
    private val onExitClick: () -> Unit,
    private val onStayClick: () -> Unit
) {
    /**
     * Declared as an operator so a holder can draw the dialog by calling the instance like a
     * composable function.
     */
    @Composable operator fun invoke() {
        // Only 0 selects the built-in card; every other value, including negatives, falls through
        // to RateDialog.
        if (mode == 0) {
            // The card is 86% of the parent's width. Clip comes before background so the fill
            // follows the 22dp corners, and padding comes last so the spacing sits inside the
            // painted area.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.86f)
                    .clip(RoundedCornerShape(22.dp))
                    .background(AppColors.surfaceColor)
                    .padding(horizontal = 22.dp, vertical = 26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 66dp rounded square filled with the accent, with the icon centred in it.
                Box(
                    modifier = Modifier
                        .size(66.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(SolidColor(palette.current)),
                    contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null, so accessibility services skip this icon; it
                    // uses the same tint as the Rate label so both read against the accent fill.
                    Icon(
                        imageVector = Icons.Filled.RocketLaunch, // ROCKET ICON
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = Color(0xFF080B10)
                    )
                }
                Spacer(Modifier.height(18.dp))
                Text(
                    text = "Leaving so soon?",
                    color = AppColors.tertiaryColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "If you're enjoying the app, take a moment to rate it. It really helps us.",
                    color = AppColors.onSurfaceColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
                Spacer(Modifier.height(22.dp))
                // Primary action. Clickable sits after clip and before padding, so the ripple
                // keeps the rounded shape and the padded area counts as part of the touch target.
                Text(
                    text = "Rate app",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(SolidColor(palette.current))
                        .clickable { onRateClick() }
                        .padding(vertical = 15.dp),
                    color = Color(0xFF080B10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(10.dp))
                // Outlined variant: the border uses the same 14dp shape as the clip so the outline
                // and the ripple line up, and the text uses the accent instead of a fill.
                Text(
                    text = "Exit",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .border(1.dp, palette.current, RoundedCornerShape(14.dp))
                        .clickable { onExitClick() }
                        .padding(vertical = 15.dp),
                    color = palette.current,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(6.dp))
                // Least prominent action, with no fill or border, a smaller font and 1dp less
                // vertical padding than the other two buttons.
                Text(
                    text = "Stay",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .clickable { onStayClick() }
                        .padding(vertical = 14.dp),
                    color = AppColors.onSurfaceColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // The callbacks map one to one onto RateDialog's onRate, onExit and onStay.
            RateDialog(
                onRate = onRateClick,
                onExit = onExitClick,
                onStay = onStayClick
            )
        }
    }
}
