package app.core

import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity

/** Two-value action; [caseId] 5 is the player placeholder's RETRY: load the link again. */
class PairAction(
  val caseId: Int,
  val first: Any?,
  val second: Any?,
) : () -> Unit {
  override fun invoke() {
    when (caseId) {
      5 -> (first as PlayerActivity).loadStream(second as StreamLink)
    }
  }
}
