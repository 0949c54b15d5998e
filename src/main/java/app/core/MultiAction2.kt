/*
 * Adapts two-argument calls to handlers chosen by caseId. Branches 0 to 2 forward both arguments,
 * together with captured and extra, to other handlers. Branch 4 turns a pointer position into a
 * 0..1 fraction written to state. The other branches treat the first argument as a composer and
 * emit UI from the data and callbacks held in captured and extra. Among those UI branches, only 3
 * and 5 read the second argument, as an int of flags.
 */
package app.core

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import app.sports.Listing
import app.sports.MatchExtras
import app.sports.MatchInfo
import app.sports.Section
import app.sports.SourceRegistry
import app.sports.SportEvent
import app.sports.ui.AppFonts
import app.sports.ui.Components
import app.sports.ui.MatchCard
import app.sports.ui.MatchStatus
import app.sports.ui.RowItem
import K.f_2
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import yads.go1
import yads.tn1
import yads.tq
import yads.v56

/** Multi-case callback; [caseId] selects the body. */
@Suppress("UNCHECKED_CAST")
class MultiAction2(
  val caseId: Int,
  val captured: Any?,
  val extra: Any?,
) : (Any?, Any?) -> Any? {

  /**
   * The Int argument is discarded, and the other three are reordered into the primary constructor.
   */
  constructor(captured: Any?, extra: Any?, ignored: Int, caseId: Int) : this(caseId, captured, extra)

  override fun invoke(first: Any?, second: Any?): Any? {
    return when (caseId) {
      0 -> go1.a(captured as go1, extra as ArrayList<Any?>, first as JSONObject, second as tn1)
      1 -> tq.a(captured as Function2<Any?, Any?, Any?>, extra as GestureDetector, first as View, second as MotionEvent)
      2 -> v56.a(captured as Animation, extra as Animation, first as View, second as MotionEvent)
      3 -> {
        val composer = first as Z.o_2
        val changed = second as Int
        // The low two bits of changed feed this check; when it fails, the body is skipped and only
        // composer.R() runs.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
          val modifier = l0.m_2.b
          val sized = androidx.compose.foundation.layout.c_2.i(modifier, 164f)
          val corner = 12f
          val boxModifier = androidx.compose.foundation.layout.a_2.j(
            x2.m_2.e(
              androidx.compose.foundation.layout.c_2.d(
                v9.q_2.a(
                  androidx.compose.foundation.a_2.b(
                    ba.l_2.k(sized, f_2.b(corner)),
                    app.geometry.H_2.d(4279966491L),
                    app.geometry.H_2.a,
                  ),
                  1f,
                  app.geometry.H_2.d(4281611316L),
                  f_2.b(corner),
                ),
                Float.NaN,
                252f,
              ),
              x2.m_2.d(composer),
              true,
            ),
            0f, 0f, 0f, 4f, 7,
          )
          val measurePolicy = E.v_2.a(E.j_2.b, l0.c_2.n, composer, 0)
          val compositeKeyHash = composer.P
          val localMap = composer.m()
          val materialized = l0.a_2.c(composer, boxModifier)
          val factory = J0.i_2.b
          composer.a0()
          if (composer.O) {
            composer.l(factory)
          } else {
            composer.k0()
          }
          Z.b_2.q(composer, measurePolicy, J0.i_2.e)
          Z.b_2.q(composer, localMap, J0.i_2.d)
          val setCompositeKeyHash = J0.i_2.f
          if (composer.O || composer.L() != compositeKeyHash) {
            n3.d_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          Z.b_2.q(composer, materialized, J0.i_2.c)
          val rowScope = E.y_2.a
          // Locale.ROOT keeps the upper-casing independent of the device locale, so an i does not
          // become a dotted capital under a Turkish locale.
          val title = (captured as String).uppercase(Locale.ROOT)
          val horizontalPadding = 14f
          W.z_2.b(
            title,
            androidx.compose.foundation.layout.a_2.i(modifier, horizontalPadding, 9f, horizontalPadding, 6f),
            app.geometry.H_2.d(4287269514L),
            ba.l_2.z(10),
            Y0.t_2.i,
            AppFonts.Label,
            ba.l_2.y(1.6),
            null,
            0L, 0, false, 0, 0, null,
            composer, 14355840, 0, 130832,
          )
          (extra as h0.d_2).invoke(rowScope, composer, 6)
          composer.p(true)
        } else {
          composer.R()
        }
        Unit
      }
      4 -> {
        val change = first as D0.v_2
        // x coordinate is packed in the high 32 bits
        val x = java.lang.Float.intBitsToFloat((change.c shr 32).toInt())
        // Dividing the x position by captured.h() and clamping gives the fraction: x 150 over 300
        // gives 0.5, x -20 gives 0 and x 400 gives 1.
        val fraction = (x / (captured as Z.z0_2).h()).coerceIn(0f, 1f)
        (extra as Z.W_2).setValue(fraction)
        Unit
      }
      5 -> {
        val composer = first as Z.o_2
        val changed = second as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
          val event = captured as SportEvent
          val onWatch = extra as (() -> Any?)?
          val canWatch = event.hasDetails() && onWatch != null
          val time = if (event.isLive()) {
            "Live now"
          } else {
            val millis = event.startMillis()
            if (millis <= 0L) {
              "Time TBA"
            } else {
              // A Friday start at 19:05 formats as "Fri 7:05 pm" under an English locale. The
              // replacements lower-case only the literal AM and PM markers, so other locales'
              // markers pass through unchanged.
              SimpleDateFormat("EEE h:mm a", Locale.getDefault()).format(Date(millis))
                .replace("AM", "am")
                .replace("PM", "pm")
            }
          }
          var sourceCount = 0
          val match = event.match
          // With no match the count stays 0. Otherwise the match's own sources are counted,
          // falling back to the registry lookup by matchId when that list is empty.
          if (match != null) {
            val sources = match.sources
            sourceCount = if (sources.isNotEmpty()) {
              sources.size
            } else {
              SourceRegistry.sourcesFor(match.matchId).size
            }
          }
          // The WATCH label and its callback appear only when the event has details and a callback
          // was supplied; otherwise the label is empty and null is passed. Three sources give "Fri
          // 7:05 pm  ·  3 sources", one gives the singular "source", and zero shows the time
          // alone.
          Components.StatusLine(
            if (sourceCount > 0) "$time  \u00b7  $sourceCount ${if (sourceCount == 1) "source" else "sources"}" else time,
            if (canWatch) "WATCH" else "",
            if (canWatch) onWatch else null,
            if (event.isLive()) MatchStatus.Live else MatchStatus.Soon,
            composer,
            0,
          )
        } else {
          composer.R()
        }
        Unit
      }
      6 -> {
        val composer = first as Z.o_2
        // Branches 6 to 9 ignore the second argument and pass Z.b_2.s(1) as the flags, while the
        // final branch passes Z.b_2.s(7).
        val flags = Z.b_2.s(1)
        Components.RowItemView(captured as RowItem, extra as String, composer, flags)
        Unit
      }
      7 -> {
        val composer = first as Z.o_2
        val flags = Z.b_2.s(1)
        MatchCard.Content(captured as MatchInfo, extra as MatchExtras, composer, flags)
        Unit
      }
      8 -> {
        val composer = first as Z.o_2
        val flags = Z.b_2.s(1)
        Components.ListingView(captured as Listing, extra as String, composer, flags)
        Unit
      }
      9 -> {
        val composer = first as Z.o_2
        val flags = Z.b_2.s(1)
        Components.SectionView(captured as Section, extra as String, composer, flags)
        Unit
      }
      else -> {
        // Any caseId not matched above, 10 and up or negative, reaches this branch, where captured
        // and extra must both be zero-argument functions.
        val composer = first as Z.o_2
        val flags = Z.b_2.s(7)
        Components.ActionButtons(captured as (() -> Any?), extra as (() -> Any?), composer, flags)
        Unit
      }
    }
  }
}
