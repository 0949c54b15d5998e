package app.sports.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Accent colour of the league on screen. Its default is the blue accent,
 * ThemeColors.backgroundColor, as DefaultStateFactory supplies it.
 */
val LocalAccentColor = compositionLocalOf { Color(ThemeColors.backgroundColor.toULong()) }

/** Gives [content] the accent [accent]: every LocalAccentColor read below it sees this colour. */
@Composable
fun AccentTheme(accent: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAccentColor provides accent, content = content)
}

/** Colours of the tab bar and the top bar, taken from AppColors. */
object Palette {
    val divider: Color get() = AppColors.outlineColor
    val bar: Color get() = AppColors.surfaceColor
    val hot: Color get() = AppColors.highlightColor
    val ink: Color get() = AppColors.tertiaryColor
    val muted: Color get() = AppColors.onPrimaryColor
    val Brand: Color get() = AppColors.tertiaryColor
}

/** Colours of the compact match card, taken from AppColors. */
object theme {
    val onPrim: Color get() = AppColors.onPrimaryColor
    val score: Color get() = AppColors.tertiaryColor
    val accent: Color get() = AppColors.onPrimaryColor
    val card: Color get() = AppColors.errorColor
    val cardBorder: Color get() = AppColors.outlineColor
    val highlight: Color get() = AppColors.highlightColor
}

// The names the screens read AppColors by. AppColors' own names do not tell what each value is
// for: primary is the page background, tertiary the primary text, error the card fill.
val AppColors.textPrimary: Color get() = tertiaryColor
@get:JvmName("getTextPrimaryAlias")
val AppColors.TextPrimary: Color get() = tertiaryColor
val AppColors.TextSecondary: Color get() = onPrimaryColor
val AppColors.OnSurfaceVariant: Color get() = onPrimaryColor
val AppColors.textMuted: Color get() = onSurfaceColor
@get:JvmName("getTextMutedAlias")
val AppColors.TextMuted: Color get() = onSurfaceColor
val AppColors.mutedText: Color get() = onSurfaceColor
val AppColors.background: Color get() = primaryColor
@get:JvmName("getBackgroundAlias")
val AppColors.Background: Color get() = primaryColor
val AppColors.backgroundColor: Color get() = primaryColor
val AppColors.surface: Color get() = surfaceColor
@get:JvmName("getSurfaceAlias")
val AppColors.Surface: Color get() = surfaceColor
val AppColors.card: Color get() = errorColor
val AppColors.border: Color get() = outlineColor
val AppColors.borderColor: Color get() = outlineColor
val AppColors.Divider: Color get() = outlineColor
val AppColors.placeholder: Color get() = outlineColor
val AppColors.accent: Color get() = accentColor
val AppColors.neutralColor: Color get() = onSurfaceColor
val AppColors.AllLeagues: Color get() = Color(ThemeColors.backgroundColor.toULong())

// The same colours under the names the team rows read them by.
val SurfaceColor: Color get() = AppColors.surfaceColor
val NavyHighlight: Color get() = AppColors.outlineColor
val TextPrimary: Color get() = AppColors.tertiaryColor
val TextMuted: Color get() = AppColors.onSurfaceColor
val CaptionColor: Color get() = AppColors.onPrimaryColor
val AppColors.outlineVariantColor: Color get() = onPrimaryColor
val AppColors.surfaceVariantColor: Color get() = outlineColor
val AppColors.outline: Color get() = outlineColor
val AppColors.selectedBackground: Color get() = outlineColor
val AppColors.selectedText: Color get() = tertiaryColor
val AppColors.indicatorBackground: Color get() = surfaceColor
