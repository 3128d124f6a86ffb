/*
 * Groups a section's id, optional name and ordered questions for the outer form list.
 */
package app.form.items

data class SectionItem(
    val id: String,
    val name: String?,
    val questions: List<QuestionItem>,
)
