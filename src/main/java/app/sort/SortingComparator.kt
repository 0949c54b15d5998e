/*
 * Implements a Comparator whose compare branches on the mode fixed at construction, casting both
 * operands to the type that mode expects. Many modes compare one field in natural order. Some
 * reverse the order by swapping operands or negating the result. Others pass both operands to
 * static comparison helpers. Modes 7 and 10 build further instances with modes 9, 10 and 4 and
 * combine them through Guava's ComparisonChain and Ordering, so those mode numbers must keep their
 * meaning. Any mode outside 0 to 28 reaches the last branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.sort

import android.graphics.Rect
import androidx.media3.common.Format
import com.applovin.impl.h8
import com.applovin.impl.i8
import com.vallania.sdk.okhttp3.f_2
import com.vallania.sdk.video.exo.n0_2
import com.vallania.sdk.video.exo.trackselection.c_2
import days.DayItem
import indexing.IndexedItem
import measure.Measured
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import ranking.Bucket
import ranking.Candidate
import ranking.Glyph
import ranking.Rank
import androidx.compose.runtime.Invalidation
import priority.Prioritized
import scoring.Scored
import scoring.Timed
import java.io.File
import java.util.Collections
import yads.jy
import yads.kk2
import yads.ln5
import yads.ls
import yads.mn5
import yads.ms
import yads.nk2
import yads.ns
import yads.vz2

/**
 * Comparator whose ordering is chosen by [mode].
 */
class SortingComparator(val mode: Int) : Comparator<Any> {
    /**
     * Returns a negative, zero or positive value ranking a before b. An operand of any type other
     * than the one the mode casts to throws ClassCastException.
     */
    override fun compare(a: Any, b: Any): Int {
        return when (mode) {
            4 -> {
                val ai = a as Int
                val bi = b as Int
                // -1 sorts before every other value and ties only with another -1; for example
                // (-1, 3) gives -1, (7, -1) gives 1 and (5, 3) gives 2.
                if (ai == -1) if (bi == -1) 0 else -1 else if (bi == -1) 1 else ai - bi
            }
            11 -> (a as DayItem).count - (b as DayItem).count
            22 -> (a as Scored).entry.rank.compareTo((b as Scored).entry.rank)
            12 -> (a as DayItem).weight.compareTo((b as DayItem).weight)
            13 -> (a as IndexedItem).index.compareTo((b as IndexedItem).index)
            23 -> (a as Timed).timestamp.compareTo((b as Timed).timestamp)
            2 -> {
                // Shorter arrays first, equal lengths by the first differing byte
                val left = a as ByteArray
                val right = b as ByteArray
                // Equal-size arrays compare by the signed byte difference at the first mismatch,
                // so [1, 2] against [1, 5] gives -3. Identical arrays leave result at 0.
                if (left.size == right.size) {
                    var result = 0
                    for (i in left.indices) {
                        if (left[i] != right[i]) {
                            result = left[i] - right[i]
                            break
                        }
                    }
                    result
                } else left.size - right.size
            }
            // Operands are swapped, so higher bitrate sorts first.
            3 -> (b as Format).bitrate - (a as Format).bitrate
            17 -> (a as Invalidation).location.compareTo((b as Invalidation).location)
            // The minus negates the compareTo result, so larger areas sort first; a 10x10 rect
            // against a 5x4 one compares 100f with 20f, gets 1 and returns -1.
            19 -> -(a as Rect).width().times(a.height()).toFloat().compareTo(
                (b as Rect).width().times(b.height()).toFloat()
            )
            // The operands are swapped, so higher priority sorts first.
            20 -> (b as Prioritized).priority.compareTo((a as Prioritized).priority)
            14 -> {
                val aWeight = (a as Measured).host.params.weight
                val bWeight = (b as Measured).host.params.weight
                // Equal weights fall back to position(), so entries of the same weight stay in
                // positional order.
                if (aWeight == bWeight) a.position().compareTo((b as Measured).position()) else aWeight.compareTo(bWeight)
            }
            1 -> (a as String).compareTo(b as String)
            // Only each list's first element is compared; an empty list throws
            // IndexOutOfBoundsException.
            5 -> (a as List<Glyph>)[0].order
                .compareTo((b as List<Glyph>)[0].order)
            // max() throws NoSuchElementException on an empty list.
            6 -> (a as List<Rank>).max().compareTo((b as List<Rank>).max())
            8 -> (a as List<Bucket>)[0].compareTo((b as List<Bucket>)[0])
            15 -> c_2.a(a as n0_2, b as n0_2)
            25 -> ls.a(a as vz2, b as vz2)
            0 -> f_2.a(a as String, b as String)
            21 -> com.vallania.sdk.base.common.download.utils.b_2.a(a as File, b as File)
            26 -> mn5.a(a as ln5, b as ln5)
            27 -> mn5.b(a as ln5, b as ln5)
            24 -> jy.a(a as jy, b as jy)
            // Lists rank first by their best candidate under mode 9. ComparisonChain stops at the
            // first non-zero step, so list size and then the best under mode 10 only break ties.
            // Collections.max throws on an empty list.
            7 -> {
                val left = a as List<Candidate>
                val right = b as List<Candidate>
                val leftBest = Collections.max(left, SortingComparator(9))
                val rightBest = Collections.max(right, SortingComparator(9))
                ComparisonChain.start().compare(leftBest, rightBest, SortingComparator(9))
                    .compare(left.size, right.size)
                    .compare(
                        Collections.max(left, SortingComparator(10)),
                        Collections.max(right, SortingComparator(10)),
                        SortingComparator(10),
                    )
                    .result()
            }
            9 -> Candidate.compare(a as Candidate, b as Candidate)
            10 -> {
                val left = a as Candidate
                val right = b as Candidate
                // The direction depends only on left's withinLimits and supported flags. When both
                // hold, mode 4 order is used, with -1 lowest; otherwise the reverse is used, so -1
                // ranks highest.
                val order = if (left.withinLimits && left.supported) Ordering.from(SortingComparator(4)) else Ordering.from(SortingComparator(4)).reverse()
                ComparisonChain.start()
                    .compare(left.primaryRank, right.primaryRank, order)
                    .compare(left.secondaryRank, right.secondaryRank, order)
                    .result()
            }
            16 -> {
                // Compares each triple's third minus second; e.g. (x, 2, 7) gives 5 and sorts before
                // (x, 0, 9), which gives 9.
                val aPair = a as Triple<*, *, *>
                val bPair = b as Triple<*, *, *>
                (aPair.third as Number).toInt() - (aPair.second as Number).toInt() -
                    ((bPair.third as Number).toInt() - (bPair.second as Number).toInt())
            }
            28 -> nk2.a(a as kk2, b as kk2)
            18 -> h8.b(a as i8, b as i8)
            else -> ns.a(a as ms, b as ms)
        }
    }

}
