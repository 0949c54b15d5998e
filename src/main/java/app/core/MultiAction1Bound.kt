/*
 * Holds five captured values and a case number, and when invoked with one argument hands all six
 * to the handler the case selects. The typed constructors differ only in parameter order, declared
 * types and whether caseId is passed or fixed. Every one fills the same five fields, so invoke
 * reads them by name and each branch passes them in its own order. A wrong type in any field
 * surfaces only when invoke casts it, not at construction.
 */
package app.core

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import org.json.JSONObject
import yads.ao2
import yads.as2
import yads.bn1
import yads.c62
import yads.dp1
import yads.e41
import yads.ek1
import yads.fs2
import yads.g82
import yads.gw1
import yads.hd3
import yads.hh1
import yads.ii1
import yads.j36
import yads.jk1
import yads.kw5
import yads.m62
import yads.nh1
import yads.oh2
import yads.p41
import yads.ri2
import yads.tt
import yads.u52
import yads.v41
import yads.vq0
import yads.yi1
import yads.zh1
import yads.zo1

/** Single-argument multi-case callback bound to five captured values. */
@Suppress("UNCHECKED_CAST")
class MultiAction1Bound : (Any?) -> Any? {
  /**
   * Picks the branch in invoke; values 0 to 13 have their own branch, and all others, negatives
   * included, take the final one.
   */
  val caseId: Int
  val first: Any?
  val second: Any?
  val third: Any?
  val fourth: Any?
  val fifth: Any?

  constructor(first: Any?, second: View?, fifth: tt?, third: Any?, fourth: Any?, caseId: Int) {
    // The View and tt parameter types only narrow what callers may pass, since both values are
    // stored in Any? fields.
    this.caseId = caseId
    this.first = first
    this.second = second
    this.fifth = fifth
    this.third = third
    this.fourth = fourth
  }

  /**
   * The general form stores each value in the field of the same name, with caseId supplied by the
   * caller.
   */
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseId: Int) {
    this.caseId = caseId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
  }

  constructor(first: Any?, second: Any?, fourth: Any?, fifth: Any?, third: fs2?, caseId: Int) {
    this.caseId = caseId
    this.first = first
    this.second = second
    this.fourth = fourth
    this.fifth = fifth
    this.third = third
  }

  /**
   * Fixes caseId at 9, and its parameter order matches the argument order of branch 9.
   */
  constructor(first: ek1?, third: fs2?, second: bn1?, fourth: jk1?, fifth: tt?) {
    this.caseId = 9
    this.first = first
    this.third = third
    this.second = second
    this.fourth = fourth
    this.fifth = fifth
  }

  constructor(first: oh2?, second: TextView?, fourth: Any?, third: fs2?, fifth: Any?, caseId: Int) {
    this.caseId = caseId
    this.first = first
    this.second = second
    this.fourth = fourth
    this.third = third
    this.fifth = fifth
  }

  /**
   * Fixes caseId at 6, and branch 6 passes the fields in this same order.
   */
  constructor(first: yi1?, second: ii1?, fifth: tt?, fourth: zh1?, third: fs2?) {
    this.caseId = 6
    this.first = first
    this.second = second
    this.fifth = fifth
    this.fourth = fourth
    this.third = third
  }

  override fun invoke(input: Any?): Any? {
    return when (caseId) {
      // Here and in several other branches, input is passed uncast, so its type is checked, if at
      // all, only by the callee.
      0 -> c62.a(first as c62, second as m62, third as fs2, fourth as u52, fifth as tt, input)
      1 -> e41.a(first as e41, second as View, fifth as tt, third as Drawable, fourth as List<Any?>, input)
      2 -> g82.a(first as g82, second as zo1, fourth as gw1, fifth as DisplayMetrics, third as fs2, input as List<Any?>)
      3 -> g82.a(first as g82, second as zo1, fourth as dp1, third as fs2, fifth as vq0, input)
      4 -> hh1.a(first as hh1, second as nh1, third as fs2, fourth as as2, fifth as as2, input)
      5 -> ii1.a(first as ii1, second as yi1, fifth as tt, third as zh1, fourth as ao2, input as Uri)
      6 -> ii1.a(first as yi1, second as ii1, fifth as tt, fourth as zh1, third as fs2, input as hd3)
      // first is a Kotlin Ref.ObjectRef, the holder the language creates for a captured var. A
      // write through it by the callee is therefore seen by every closure sharing that holder.
      7 -> j36.a(first as kotlin.jvm.internal.Ref.ObjectRef<*>, second as vq0, third as String, fourth as j36, fifth as tt, input)
      8 -> jk1.a(first as jk1, second as bn1, fifth as tt, third as ek1, fourth as ek1, input as Int)
      9 -> jk1.a(first as ek1, third as fs2, second as bn1, fourth as jk1, fifth as tt, input)
      10 -> jk1.a(first as List<Any?>, second as Function1<Any?, Any?>, third as fs2, fourth as jk1, fifth as tt, input)
      11 -> jk1.a(first as jk1, second as ArrayList<Any?>, fourth as bn1, fifth as vq0, third as fs2, input as Int)
      12 -> jk1.a(first as jk1, second as bn1, fourth as as2, third as fs2, fifth as as2, input)
      13 -> kw5.a(first as TextView, second as as2, fourth as as2, fifth as as2, third as fs2, input as JSONObject)
      else -> v41.a(first as v41, second as View, fourth as vq0, fifth as p41, third as fs2, input as ri2)
    }
  }
}
