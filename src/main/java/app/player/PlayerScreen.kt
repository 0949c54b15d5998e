package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.sports.SportEvent
import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity

/**
 * The player screen. Its body is [PlayerScreenContent] kind 0, which wraps kind 1 in the app
 * theme; the accent travels there as the packed Color value.
 */
@Composable
fun PlayerScreen(activity: PlayerActivity, accent: Color, title: String, stream: StreamLink, event: SportEvent) {
    PlayerScreenContent(activity, accent.value.toLong(), title, stream, event, 0).invoke(currentComposer, 0)
}
