/*
 * Forwards its argument, with the captured ref and source, to jk1.a, casting it to ur for kind 0
 * and to qg3 for any other kind.
 */
package app.core

import yads.bn1
import yads.jk1
import yads.qg3
import yads.ur

class DelegatingFunction(
    @JvmField val ref: kotlin.jvm.internal.Ref.ObjectRef<*>?,
    @JvmField val source: bn1?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> jk1.a(ref, source, p1 as ur?)
            else -> jk1.a(ref, source, p1 as qg3?)
        }
    }
}
