package app.rules

import app.format.Validator

/**
 * As a data class, equals and copy cover every field, including the private ones.
 */
data class SortCodeValidation(
    val min: Int?,
    override val max: Int?,
    private val divisibleBy: Int?,
    override val regExString: String?,
    override val validCharacters: String?,
    private val errorMessage: String?,
    override val mandatory: Boolean?
) : FieldRules, Validator
