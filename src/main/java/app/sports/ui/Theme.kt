package app.sports.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.stream.FontRes

/** The condensed display face (font/versy_cond_black and its italic). */
val Handjet = FontFamily(
    Font(FontRes.versy_cond_black, FontWeight.Black),
    Font(FontRes.versy_cond_black_italic, FontWeight.Black, FontStyle.Italic),
)

/** The bold cut of the display face (font/versy_cond_bold). */
val HandjetBold = FontFamily(Font(FontRes.versy_cond_bold, FontWeight.Bold))

object Theme {
    /**
     * Accent of an event: one of the six league accents of ThemeColors, picked from the league
     * name (the sport when there is no league) the way TeamCatalog.colorForName picks a team
     * colour. Neither gives the default accent, ThemeColors.backgroundColor.
     */
    fun accentColor(sport: String, league: String): Color {
        val accents = listOf(
            ThemeColors.backgroundColor, ThemeColors.cardColor, ThemeColors.warningColor,
            ThemeColors.successColor, ThemeColors.mutedColor, ThemeColors.borderColor,
        )
        val key = league.ifBlank { sport }.trim().lowercase()
        if (key.isEmpty()) return Color(ThemeColors.backgroundColor.toULong())
        return Color(accents[(accents.size + key.hashCode() % accents.size) % accents.size].toULong())
    }

    /** The app's dark Material theme around a screen's content. */
    @JvmStatic
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = darkColorScheme(), content = content)
    }

    /** [content] under [accent] as the accent colour (AccentTheme), for the Java ActionLambda. */
    @JvmStatic
    @JvmName("AccentTinted")
    @Composable
    fun AccentTinted(accent: Color, content: @Composable () -> Unit) = AccentTheme(accent, content)

    /** A packed colour value as a boxed Color, for Java code (DefaultStateFactory). */
    @JvmStatic
    fun boxedColor(value: Long): Any = Color(value.toULong())
}
