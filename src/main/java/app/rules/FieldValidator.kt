/*
 * Holds the limits and text rules for one input field and serves max, regex, valid characters and
 * mandatory through the FieldRules and Validator getters, while normalizeInput passes its input
 * straight to normalizeMobile.
 */
package app.rules

import app.format.NumberDigits
import app.format.Validator
import java.math.BigDecimal

class FieldValidator(
    val minimumValue: BigDecimal? = null,
    var maximumValue: BigDecimal? = null,
    var stepValue: BigDecimal? = null,
    private val divisibleBy: Int? = null,
    @JvmField val regExString: String? = null,
    @JvmField val validCharacters: String? = null,
    private val errorMessage: String? = null,
    @JvmField val mandatory: Boolean?,
    private var optional: Boolean = false
) : FieldRules, Validator, NumberDigits {
    private var minLength: Int? = 0
    /**
     * Starts at minLength's initial value of 0, not null, and is a separate var from then on, so
     * changing one leaves the other unchanged.
     */
    @JvmField var max: Int? = minLength
    override fun getMax() = max
    override fun getRegExString() = regExString
    override fun getValidCharacters() = validCharacters
    override fun getMandatory() = mandatory

    var isOptional: Boolean
        get() = optional
        set(value) {
            optional = value
        }

    fun normalizeInput(input: String): String {
        return normalizeMobile(input)
    }
}
