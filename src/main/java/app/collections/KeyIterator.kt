@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collections

import androidx.collection.ScatterSet

/**
 * Yields every stored key of owner's set by scanning its control words in groups of 8 slots.
 */
internal suspend fun SequenceScope<Any?>.yieldKeys(owner: ScatterSet<*>) {
    val keys = owner.elements
    val control = owner.metadata
    val groupsCount = control.size - 2
    // With fewer than two metadata words there is no group to scan, so nothing is yielded.
    if (groupsCount < 0) return

    var group = 0
    while (true) {
        val controlSlice = control[group]
        // the last group is scanned for 7 slots, every other one for 8
        val slotsCount = 8 - ((group - groupsCount).inv() ushr 31)
        // fast check of is any key exists at group slice (-0x7f7f7f7f7f7f7f80L is 0x8080808080808080)
        if (controlSlice.inv() shl 7 and controlSlice and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // iterate over slice if any key exists
            for (index in 0 until slotsCount) {
                // a control byte below 0x80 marks a slot that holds a key (not an empty or deleted one)
                if (controlSlice shr (index shl 3) and 0xFFL < 128L) {
                    // Groups span 8 slots, so group 2, index 3 reads element 19.
                    val offset = (group shl 3) + index
                    yield(keys[offset])
                }
            }
        }

        if (group == groupsCount)
            break

        group++
    }
}
