package app.sports

/** Score state of an event. */
data class EventScore(
    val home: String,
    val away: String,
    val status: String,
    val live: Boolean,
    val finished: Boolean
)
