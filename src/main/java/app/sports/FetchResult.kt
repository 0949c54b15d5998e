package app.sports

/**
 * Raw response body, which may be null, plus a status string.
 */
data class Fetch(val body: String?, val status: String)
