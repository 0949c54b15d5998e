/*
 * Holds an audio track's display label and id, with value equality.
 */
package app.player

data class AudioTrack(val label: String, val id: String)
