/*
 * The app's fixed palette: ten colours assigned once in the init block, plus a few player aliases
 * and getters that Java code can call.
 */
package app.sports.ui;

import androidx.compose.ui.graphics.Color

object AppColors {
    val accentColor: Color
    val dividerColor: Color
    val errorColor: Color
    val highlightColor: Color
    val onPrimaryColor: Color
    val onSurfaceColor: Color
    val outlineColor: Color
    val primaryColor: Color
    val surfaceColor: Color
    val tertiaryColor: Color

    init {
        primaryColor = Color(4278848787L);
        surfaceColor = Color(4279375650L);
        errorColor = Color(4279902512L);
        outlineColor = Color(4280429372L);
        accentColor = Color(4280824387L);
        tertiaryColor = Color(4293521142L);
        onPrimaryColor = Color(4286351256L);
        onSurfaceColor = Color(4284114036L);
        highlightColor = Color(4294916923L);
        dividerColor = Color(4285522826L);
    }

    /** The player's names: secondary text (#7C8798), message and caption text (#E9EEF6), live red (#FF3B3B). */
    val textSecondary: Color = onPrimaryColor
    /**
     * These aliases must stay below init, because initializers run in textual order and a colour
     * read above init would not yet be assigned.
     */
    val primary: Color = tertiaryColor
    val live: Color = highlightColor

    /**
     * The property already compiles to getOnPrimaryColor(), so this function needs another JVM
     * name. Java calls it onPrimaryColorOf(), and the two below work the same way.
     */
    @JvmName("onPrimaryColorOf")
    fun getOnPrimaryColor(): Color {
        return onPrimaryColor;
    }

    @JvmName("highlightColorOf")
    fun getHighlightColor(): Color {
        return highlightColor;
    }

    @JvmName("tertiaryColorOf")
    fun getTertiaryColor(): Color {
        return tertiaryColor;
    }
}
