/*
 * Sealed base type for every row the playback adapter shows.
 */
package app.form.items

sealed class PlaybackItem {}
