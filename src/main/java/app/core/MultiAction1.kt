/*
 * Adapts one-argument calls to a set of handlers. The int chosen at construction picks a branch in
 * invoke, which casts the captured value and the call's argument to the types that branch needs.
 * It then forwards both or acts on them directly. A mismatched or null value fails its cast with
 * an exception rather than being skipped. Branches 23 onward return Unit, and the rest return
 * whatever the forwarded call returns.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.media3.exoplayer.ExoPlayer
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.dravorio.escape.labg.save.player.PlayerActivity
import yads.b05
import yads.bn1
import yads.gs2
import yads.ho2
import yads.jk1
import yads.k45
import yads.kv1
import yads.kw5
import yads.l24
import yads.l44
import yads.lf
import yads.m24
import yads.ms2
import yads.my1
import yads.o80
import yads.or5
import yads.ph1
import yads.pj4
import yads.pp
import yads.q31
import yads.q74
import yads.rg2
import yads.rn6
import yads.rx2
import yads.sd4
import yads.st
import yads.sy0
import yads.tq
import yads.ts3
import yads.u66
import yads.uh1
import yads.vb5
import yads.vq0
import yads.wc5
import yads.x44
import yads.yb5
import yads.yf2
import yads.zl4

/** Single-argument multi-case callback; [caseId] selects the body. */
@Suppress("UNCHECKED_CAST")
class MultiAction1(
  val captured: Any?,
  val caseId: Int,
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? {
    return when (caseId) {
      0 -> gs2.a(captured as gs2, input as u66)
      1 -> ho2.a(captured as ho2, input as st)
      2 -> jk1.a(captured as bn1, input as Boolean)
      3 -> kw5.a(captured as TextView, input as Int)
      4 -> l44.a(captured as l44, input as MediatedAdRequestError)
      5 -> lf.a(captured as lf, input as Throwable)
      6 -> m24.a(captured as m24, input as l24)
      7 -> my1.a(captured as vq0, input as ms2)
      8 -> o80.a(captured as rn6, input as Throwable)
      9 -> or5.a(captured as String, input as k45)
      10 -> ph1.a(captured as uh1, input as Long)
      11 -> pj4.a(captured as Context, input as b05)
      12 -> pp.a(captured as pp, input as Throwable)
      13 -> q31.a(captured as wc5, input as Bitmap)
      14 -> rg2.a(captured as kv1, input as Boolean)
      15 -> rx2.a(captured as rx2, input as Int)
      // Only this branch forwards captured without a cast, so any value, null included, reaches
      // sy0.a unchecked.
      16 -> sy0.a(captured, input as List<Any?>)
      17 -> tq.a(captured as ViewGroup, input as Boolean)
      18 -> ts3.a(captured as ts3, input as String)
      19 -> vb5.a(captured as Function1<Any?, Any?>, input as yb5)
      20 -> x44.a(captured as x44, input as q74)
      21 -> yf2.a(captured as yf2, input as String)
      22 -> zl4.a(captured as zl4, input as sd4)
      23 -> {
        (captured as PlayerActivity).player = input as ExoPlayer
        Unit
      }
      // Branch 24 stores the size's width, but a width of 0 or less is stored as 1, so the state
      // never drops below 1.
      24 -> {
        // width is packed in the high 32 bits of the size
        val width = (input as IntSize).width
        (captured as MutableIntState).intValue = width.coerceAtLeast(1)
        Unit
      }
      else -> {
        // Every caseId not matched above, 25 and beyond or any negative value, lands here.
        val fraction = input as Float
        val player = captured as ExoPlayer
        val duration = player.duration
        // ExoPlayer reports an unknown duration as a negative constant; that case or a zero
        // duration leaves the position untouched.
        if (duration > 0L) {
          // For a 120000 ms duration, fraction 0.25 seeks to 30000, while 1.5 gives 180000,
          // clamped to 120000, and -0.2 clamps to 0.
          player.seekTo((duration * fraction).toLong().coerceIn(0L, duration))
        }
        Unit
      }
    }
  }
}
