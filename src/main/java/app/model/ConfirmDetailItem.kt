package app.model

/**
 * One row of the application summary: a heading opens a section, label and value describe one
 * answer. The last row carries the confirmation label and, as its heading, the submit label.
 */
class ConfirmDetailItem {
    var heading: String? = null
    var label: String? = null
    var value: String? = null
}
