/*
 * Groups LeaderRow entries under one category with a shared unit.
 */
package app.sports

data class LeaderBlock(val category: String, val unit: String, val rows: ArrayList<LeaderRow>)
