package app.player

/**
 * One entry of the quality menu; "Auto" has height 0 and removes the cap.
 */
data class QualityOption(val label: String, @JvmField val height: Int)
