package app.sports

/**
 * A sports event with its teams, timing, poster data and stream links.
 */
data class SportEvent(
    val id: String,
    val title: String,
    val team1: String = "",
    val team2: String = "",
    val tag1: String = "",
    val tag2: String = "",
    val logo1: String = "",
    val logo2: String = "",
    val category: String = "",
    val categoryLogo: String = "",
    val league: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val isPoster: Boolean = true,
    val posterImage: String = "",
    val subtitle: String = "",
    val state: LiveStatus = LiveStatus.UPCOMING,
    val statusText: String = "",
    val streams: List<StreamLink> = emptyList(),
    /** Relative path to a separate links-only JSON file for this event. */
    val linksPath: String = "",
    /** SofaScore event id. */
    val sofaId: String = "",
    /** Ordering index of the event. */
    val order: Int = 0,
) {
    /** End of the live window; four hours after the start when no valid end time is set. */
    private val windowEnd: Long get() = if (endTime > startTime) endTime else startTime + 4 * 60 * 60 * 1000L

    /** State of the event at the given time. */
    fun stateAt(nowMs: Long): LiveStatus = when {
        // FINISHED is terminal: never recompute it from the time window.
        state == LiveStatus.FINISHED -> state
        // Without a start time no window can be computed, so the stored state is returned
        // unchanged.
        startTime <= 0 -> state
        nowMs < startTime -> LiveStatus.UPCOMING
        // Inclusive end. Example: start 1000 with end 0 keeps it live through 1000 + 14,400,000
        // ms.
        nowMs <= windowEnd -> LiveStatus.LIVE
        else -> LiveStatus.FINISHED
    }
}
