/*
 * Pairs a vendor game with whether team1 is its away side.
 */
package app.sports

    data class Matched(val game: VendorGame, val team1IsAway: Boolean)
