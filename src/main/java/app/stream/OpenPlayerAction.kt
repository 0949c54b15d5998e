/*
 * A no-argument callback that builds an Intent for PlayerActivity, carrying the event's id as
 * event_id and serverIndex as server_index, and starts it through the result launcher.
 */
package app.stream

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.sports.SportEvent
import com.dravorio.escape.labg.save.player.PlayerActivity

class OpenPlayerAction(
    val launcher: ActivityResultLauncher<Intent>,
    val context: Context,
    val event: SportEvent,
    val serverIndex: Int
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PlayerActivity::class.java)
            .putExtra("event_id", event.id)
            .putExtra("server_index", serverIndex)
        launcher.launch(intent)
    }
}
