/*
 * Pairs a fetched response body, possibly null, with a status string.
 */
package app.sports

data class FetchResult(val body: String?, val status: String)
