/*
 * Immutable data class of sort code field rules; only max, regex, valid characters and mandatory
 * are served through the interface getters, and divisibleBy and errorMessage stay private.
 */
package app.rules

import app.format.Validator

data class SortCodeValidation(
    val min: Int?,
    @JvmField val max: Int?,
    private val divisibleBy: Int?,
    @JvmField val regExString: String?,
    @JvmField val validCharacters: String?,
    private val errorMessage: String?,
    @JvmField val mandatory: Boolean?
) : FieldRules, Validator {
    override fun getMax() = max
    override fun getRegExString() = regExString
    override fun getValidCharacters() = validCharacters
    override fun getMandatory() = mandatory
}
