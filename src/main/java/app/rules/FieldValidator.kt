package app.rules

import app.format.NumberDigits
import app.format.Validator
import java.math.BigDecimal

class FieldValidator(
    val minimumValue: BigDecimal? = null,
    var maximumValue: BigDecimal? = null,
    var stepValue: BigDecimal? = null,
    private val divisibleBy: Int? = null,
    override val regExString: String? = null,
    override val validCharacters: String? = null,
    private val errorMessage: String? = null,
    override val mandatory: Boolean?,
    private var optional: Boolean = false
) : FieldRules, Validator, NumberDigits {
    private var minLength: Int? = 0
    /**
     * Starts at 0. It is copied once from minLength at construction, so later changes to minLength
     * do not move it.
     */
    override var max: Int? = minLength

    /**
     * Public read-write view over the constructor's optional flag.
     */
    var isOptional: Boolean
        get() = optional
        set(value) {
            optional = value
        }

    fun normalizeInput(input: String): String {
        return normalizeMobile(input)
    }
}
