/*
 * Playback row pairing a question's text with its given answer.
 */
package app.form.items

data class PlaybackQuestion(val question: String, val answer: String) : PlaybackItem() {}
