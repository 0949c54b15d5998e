package app.sports.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles shared by the sports screens.
 */
object TextStyles {
    // Reading the fonts here runs Theme.kt's setup first if needed. Each style keeps the
    // font value seen at this moment, so later changes are not picked up.
    private val primaryFont = Handjet
    // Only displayLarge and bodyMedium pass a FontStyle; the other styles leave it unset.
    @JvmField val displayLarge = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = primaryFont, letterSpacing = 0.5.sp)
    @JvmField val titleLarge = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFont, letterSpacing = 2.2.sp)
    @JvmField val titleMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFont, letterSpacing = 1.8.sp)
    @JvmField val bodyLarge = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFont, letterSpacing = 0.6.sp)
    // The labelSmall, bodySmall, headlineSmall, titleSmall and subtitleStyle styles use this
    // font instead of primaryFont.
    private val defaultFont = FontFamily.SansSerif
    @JvmField val labelSmall = TextStyle(fontSize = 13.5.sp, fontWeight = FontWeight.Medium, fontFamily = defaultFont)
    @JvmField val labelMedium = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Black, fontFamily = primaryFont)
    @JvmField val labelLarge = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Black, fontFamily = primaryFont)
    @JvmField val bodyMedium = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = primaryFont)
    @JvmField val bodySmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = defaultFont, letterSpacing = 1.2.sp)
    @JvmField val headlineSmall = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = defaultFont)
    @JvmField val titleSmall = TextStyle(fontSize = 11.5.sp, fontWeight = FontWeight.Normal, fontFamily = defaultFont)
    private val secondaryFont = FontFamily.SansSerif
    @JvmField val captionStyle = TextStyle(fontSize = 11.5.sp, fontWeight = FontWeight.Medium, fontFamily = secondaryFont)
    @JvmField val overlineStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = secondaryFont)
    @JvmField val subtitleStyle = TextStyle(fontSize = 9.5.sp, fontWeight = FontWeight.Bold, fontFamily = defaultFont, letterSpacing = 0.8.sp)
    @JvmField val hintStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFont, letterSpacing = 1.6.sp)

    // The names other screens read these styles by.
    @JvmField val Title = titleLarge
    @JvmField val title = titleMedium
    @JvmField val headline = labelMedium
    @JvmField val body = bodySmall
    @JvmField val caption = captionStyle
    @JvmField val label = labelSmall
    @JvmField val SectionTitle = titleMedium
    @JvmField val Caption = captionStyle
    @JvmField val Label = labelSmall
    @JvmField val button = overlineStyle
    @JvmField val badge = subtitleStyle
}

/** The same styles under the name some screens use. */
typealias AppTypography = TextStyles

/** The initials of a team avatar. */
val AvatarInitialsStyle = TextStyles.titleMedium
