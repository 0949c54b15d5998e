package app.player

import androidx.compose.runtime.MutableState

// Stores the selected quality option (kind 0) or audio track, then clears the menuOpen flag.
class ValueSetterAction(
    private val selected: MutableState<Any?>,
    private val menuOpen: MutableState<Boolean>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any nonzero kind is treated as an audio track. A value of the wrong type throws before
        // either state changes.
        when (kind) {
            0 -> {
                selected.value = value as QualityOption
                menuOpen.value = false
            }
            else -> {
                selected.value = value as AudioTrack
                menuOpen.value = false
            }
        }
    }
}
