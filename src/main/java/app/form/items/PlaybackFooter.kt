/*
 * Footer row data; isChecked is mutable so the checkbox state persists.
 */
package app.form.items

data class PlaybackFooter(val confirmText: String, val submitText: String, var isChecked: Boolean = false) :
    PlaybackItem() {}
