package app.core

import androidx.compose.runtime.MutableState
import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity

/**
 * Two-value action; [caseId] 5 is the player placeholder's RETRY: load the link again; 9 is the end
 * of a seek bar drag: seek to the dragged fraction, if any, then clear it.
 */
@Suppress("UNCHECKED_CAST")
class PairAction(
  val caseId: Int,
  val first: Any?,
  val second: Any?,
) : () -> Unit {
  override fun invoke() {
    when (caseId) {
      5 -> (first as PlayerActivity).loadStream(second as StreamLink)
      9 -> {
        val dragFraction = second as MutableState<Float>
        if (dragFraction.value >= 0f) (first as (Float) -> Unit).invoke(dragFraction.value)
        dragFraction.value = -1f
      }
    }
  }
}
