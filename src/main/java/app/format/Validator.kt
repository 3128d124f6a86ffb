/*
 * Checks typed form values against rule objects and supplies Android input filters and small text,
 * email, postcode and age checks for form screens. FieldRules.isValid is the main path: an empty
 * optional value passes at once, otherwise one type-specific branch returns the first failing
 * check, and then a shared regex check runs for every rule type. The InputFilter factories and
 * PatternInputFilter reject typed or pasted text before it reaches a field. The age and exceedsMax
 * helpers lean on date and number conversions (fromServerDataStringToDate, fullYearsBetween,
 * normalizeInput, convertYears, convertMillis) that this interface calls but does not define.
 */
package app.format

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import app.rules.AddressInputRules
import app.rules.AmountInputRules
import app.rules.DateInputRules
import app.rules.FieldRules
import app.rules.FieldValidator
import app.rules.NameInputRules
import app.rules.PhoneInputRules
import app.rules.SortCodeValidation
import com.meldenia.coopcore.model.ValidationResponse
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.coopcore.modules.Validation
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.regex.Pattern

interface Validator : DateFormatter2, DateFormatter, CurrencyFormatter {

    /**
     * Returns the first failing ValidationResult or SUCCESS_VALIDATION, so a value breaking
     * several rules reports only the earliest check; for example PhoneInputRules with minDigits 10
     * and input "5" stops at MIN_VALUE_ERROR before any length check runs.
     */
    fun FieldRules.isValid(inputValue: String, currentDate: LocalDate? = null): ValidationResult {

        // 1. EMPTY CHECK
        if (inputValue.isEmpty() && this.mandatory == false) {
            // Only an explicit false skips validation; when mandatory is null or true an empty
            // string still goes through the type branch and the regex check.
            return ValidationResult(true, ValidationResponse.SUCCESS_VALIDATION)
        }

        // The when has no else, so rule types not listed here get only the regex check, and a type
        // matching several branches is handled by the first one.
        when (this) {

            // ----------------------------------------------------------
            // NUMERIC TYPE 1 — Min/Max Numeric Value + Length + Divisible
            // ----------------------------------------------------------
            is PhoneInputRules -> {
                val max = this.max
                // toIntOrNull also fails on values beyond Int range, so any number above
                // 2147483647 (eleven digits, say) returns NUMERIC_VALIDATION_ERROR rather than a
                // range error.
                val numericValue = inputValue.toIntOrNull()
                    ?: return ValidationResult(false, ValidationResponse.NUMERIC_VALIDATION_ERROR)

                if (minDigits != null && minDigits.toInt() > numericValue)
                    return ValidationResult(false, ValidationResponse.MIN_VALUE_ERROR)

                if (maxDigits != null && maxDigits.toInt() < numericValue)
                    return ValidationResult(false, ValidationResponse.MAX_VALUE_ERROR)

                // Length checks use the raw text, so leading zeros count: "007" has length 3
                // though its value is 7.
                if (scaledMinDigits != null && scaledMinDigits.toInt() > inputValue.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < inputValue.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)

                // A limit of zero or below skips the check, which also avoids a division by zero;
                // with digitLimit 5, input "12" gives 12 % 5 = 2 and fails.
                if (digitLimit != null && digitLimit.toInt() > 0 &&
                    numericValue % digitLimit.toInt() != 0)
                    return ValidationResult(false, ValidationResponse.DIVISABLE_ERROR)
            }

            // ----------------------------------------------------------
            // NUMERIC TYPE 2 — Length Only
            // ----------------------------------------------------------
            is Validation -> {
                // Only the string length is bounded here; the content is left to the regex check.
                val min = this.min
                val max = this.max

                if (min != null && min.toInt() > inputValue.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < inputValue.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)
            }

            // ----------------------------------------------------------
            // CURRENCY VALIDATION — value, derived length and divisibility
            // ----------------------------------------------------------
            is DateInputRules -> {
                val max = this.max
                val nonFormatted =
                    normalizeInput(inputValue)

                // Text that does not parse as an Int after normalizeInput fails with
                // CURRENCY_VALIDATION_ERROR before any bound is tested.
                val numeric = nonFormatted.toIntOrNull()
                    ?: return ValidationResult(false, ValidationResponse.CURRENCY_VALIDATION_ERROR)

                if (baseAge != null && baseAge.toInt() > numeric)
                    return ValidationResult(false, ValidationResponse.MIN_VALUE_ERROR)

                if (limitAge != null && limitAge.toInt() < numeric)
                    return ValidationResult(false, ValidationResponse.MAX_VALUE_ERROR)

                // The length bounds below compare against this converted number, not against
                // inputValue.length.
                val toLen =
                    convertYears(numeric)

                if (derivedMinAge != null && derivedMinAge.toInt() > toLen)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < toLen)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)

                // Same divisibility rule as the first branch, with maxLength as the divisor and
                // non-positive values ignored.
                if (maxLength != null && maxLength.toInt() > 0 &&
                    numeric % maxLength.toInt() != 0
                )
                    return ValidationResult(false, ValidationResponse.DIVISABLE_ERROR)
            }

            // ----------------------------------------------------------
            // AMOUNT VALIDATION — balance and value limits
            // ----------------------------------------------------------
            is FieldValidator -> {
                val stepValue = this.stepValue
                val maximumValue = this.maximumValue
                val mandatory = this.mandatory
                // The early return at the top only covers mandatory == false, so a required field
                // that is empty is rejected here; with mandatory null an empty value goes on and
                // fails to parse.
                if (mandatory != null) {
                    val isEmpty = inputValue.isEmpty()
                    if (mandatory && isEmpty) {
                        return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)
                    }
                }

                val normalised = normalizeInput(inputValue)
                // Text that is not a plain decimal after normalisation gives null, which skips
                // every value check and leaves only the regex check.
                val numericValue = normalised.toBigDecimalOrNull()

                if (numericValue != null) {

                    // The balance limit in stepValue is enforced only for non-optional rules; the
                    // maximum and minimum below apply either way.
                    if (!this.isOptional) {

                        // With a date, the balance only applies when it is today in London
                        if (currentDate != null && stepValue != null) {

                            // With a date supplied, only a date equal to today's date in the
                            // Europe/London zone is held to the balance, so a future-dated value
                            // above stepValue passes.
                            val isToday =
                                currentDate.isEqual(
                                    LocalDate.now(ZoneId.of("Europe/London"))
                                )

                            if (isToday && stepValue < numericValue) {
                                return ValidationResult(false, ValidationResponse.OUT_OF_BALANCE)
                            }
                        } else if (stepValue != null && stepValue < numericValue) {
                            return ValidationResult(false, ValidationResponse.OUT_OF_BALANCE)
                        }

                    }

                    // Bounds are compared with the numeric value, so "100.50" against a maximum of
                    // 100 fails here.
                    if (maximumValue != null && maximumValue < numericValue) {
                        return ValidationResult(false, ValidationResponse.MAX_VALUE_ERROR)
                    }

                    if (minimumValue != null && minimumValue > numericValue) {
                        return ValidationResult(false, ValidationResponse.MIN_VALUE_ERROR)
                    }
                }
            }

            // ----------------------------------------------------------
            // MOBILE NUMBER VALIDATION
            // ----------------------------------------------------------
            is AddressInputRules -> {
                val max = this.max

                // STARTS WITH VALIDATION
                if (prefixText != null && inputValue.length >= 2) {
                    if (inputValue.substring(0, 2) != prefixText)
                        return ValidationResult(false, ValidationResponse.MOBILE_START_ERROR)
                }

                if (lowerBound != null && lowerBound.toInt() > inputValue.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < inputValue.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)
            }

            // ----------------------------------------------------------
            // LANDLINE VALIDATION
            // ----------------------------------------------------------
            is NameInputRules -> {
                val max = this.max

                // The first character must equal namePattern exactly as a string; it is not
                // treated as a regex.
                if (namePattern != null && inputValue.isNotEmpty()) {
                    if (inputValue.substring(0, 1) != namePattern)
                        return ValidationResult(false, ValidationResponse.LANDLINE_START_ERROR)
                }

                if (minLength != null && minLength.toInt() > inputValue.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < inputValue.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)
            }

            is AmountInputRules -> {
                // Only length is bounded, with minAmount as the lower limit.
                val max = this.max

                if (minAmount != null && minAmount.toInt() > inputValue.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < inputValue.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)
            }

            // Length is checked without the dashes
            is SortCodeValidation -> {

                // "12-34-56" becomes "123456", so a max of 6 accepts the dashed form, while the
                // regex below still sees the dashes.
                val skeletalText = inputValue.replace("-", "")

                if (min != null && min.toInt() > skeletalText.length)
                    return ValidationResult(false, ValidationResponse.MIN_LENGTH_ERROR)

                if (max != null && max.toInt() < skeletalText.length)
                    return ValidationResult(false, ValidationResponse.MAX_LENGTH_ERROR)
            }
        }

        // ----------------------------------------------------------
        // COMMON REGEX CHECK
        // ----------------------------------------------------------
        val regExString = this.regExString
        // Runs after any type branch has passed; matching is a find on upper-cased text, so an
        // unanchored pattern accepts a match anywhere in the value.
        if (regExString != null && !inputValue.isValidRegex(regExString))
            return ValidationResult(false, ValidationResponse.REGEX_MISMATCH_ERROR)

        return ValidationResult(true, ValidationResponse.SUCCESS_VALIDATION)
    }

    /**
     * Typed numbers without their grouping and symbols: "£1,234.50" becomes "1234.50" and
     * "07700 900123" becomes "07700900123".
     */
    fun normalizeMobile(str: String): String = str.replace(",", "").replace(" ", "").replace("\u00a3", "")

    /** A typed reference as the payment forms send it: trimmed, line breaks as spaces (as the new-payee form keeps it). */
    fun normalizeAmountInput(str: String): String = with(DateFormatter2.DateFormatHelpers) { replaceNewlines(str.trim()) }


    /** Looks for the pattern in the upper-cased text */
    fun String.isValidRegex(regex: String): Boolean {
        // The pattern is compiled on every call, and a malformed regex throws
        // PatternSyntaxException to the caller.
        val pattern =
            Pattern.compile(regex)

        // Text is upper-cased with the device's default locale first, so a pattern written with
        // lower-case letters never matches letters in the input.
        val normalizedText =
            this.uppercase(Locale.getDefault())

        val matcher =
            pattern.matcher(normalizedText)

        return matcher.find()
    }

    /**
     * The pattern is anchored and allows one optional space; "sw1a 1aa" becomes "SW1A 1AA" and
     * matches, while a second space or trailing text fails.
     */
    fun String.isValidUkPostcode(): Boolean {
        val pattern =
            Pattern.compile(
                "^[ABCDEFGHIJKLMNOPRSTUWYZ][ABCDEFGHKLMNOPQRSTUVWXY]?" +
                        "[ABCDEFGHJKSTUW0-9]?[A-Z0-9]? ?[0-9][ABDEFGHJLNPQRSTUWXYZ]{2}$"
            )

        val normalizedText =
            this.uppercase(Locale.getDefault())

        return pattern.matcher(normalizedText).find()
    }

    /** Rejects typed text that occurs within regexString */
    fun createRegexFilter(regexString: String): InputFilter {
        // A non-null return replaces the inserted text and null keeps it; typed text is dropped
        // when it occurs as a substring of regexString, so with "<>&" typing "&" is rejected but
        // pasting "a&" is kept.
        return InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && regexString.contains(source)) {
                ""
            } else {
                null
            }
        }
    }

    /**
     * A nickname with any non-space character is returned untrimmed; otherwise a name longer than
     * 18 characters is cut to its first 18.
     */
    fun getDisplayNameOrShort(
        nickName: String,
        name: String
    ): String {
        return if (nickName.trim().isNotEmpty()) {
            nickName
        } else if (name.length > 18) {
            name.substring(0, name.length.coerceAtMost(18))
        } else {
            name
        }
    }

    fun isValidAddressLine(addressLine: String): Boolean {
        // The whole string must consist of letters, digits, space, apostrophe, underscore, slash,
        // backslash or hyphen; because of the star an empty line is valid.
        val AddressName = "^[ a-zA-Z0-9'_/\\\\-]*$"
        return Regex(AddressName).matches(addressLine)
    }

    fun isValidEmail(emailID: String): Boolean {
        // Empty input is rejected up front; otherwise the whole string must match the platform's
        // email pattern.
        if (TextUtils.isEmpty(emailID)) return false

        return Patterns.EMAIL_ADDRESS.matcher(emailID).matches()
    }

    fun containsDigit(value: String): Boolean {
        // \p{Nd} matches any Unicode decimal digit, so digits from other scripts count as well as
        // 0-9.
        val pattern = Pattern.compile("\\p{Nd}")
        return pattern.matcher(value).find()
    }

    fun containsInvalidPasswordChar(password: String): Boolean {
        // A bracket class, so finding any one of its characters anywhere in the password returns
        // true.
        val regex = "[-\u00a3^~\u00ac]"
        return Pattern.compile(regex).matcher(password).find()
    }

    // ---------------------------------------------
    // NON-SPACING MARK, SURROGATE AND OTHER SYMBOL FILTER
    // ---------------------------------------------
    /** [createRegexFilter] and [createNonSymbolFilter] under the names the security-details screen calls. */
    fun createCharacterFilter(regexString: String): InputFilter = createRegexFilter(regexString)

    fun createInputFilter(): InputFilter = createNonSymbolFilter()
    fun nonSymbolFilter(): InputFilter = createNonSymbolFilter()

    /**
     * Returning "" discards the whole inserted chunk as soon as one character is a non-spacing
     * mark, surrogate or other symbol; emoji outside the basic plane arrive as surrogate pairs and
     * are caught by the surrogate test.
     */
    fun createNonSymbolFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Only the newly inserted range start until end is checked, not the text already
                // in the field.
                val type = java.lang.Character.getType(source[i])

                if (
                    type == java.lang.Character.NON_SPACING_MARK.toInt() ||
                    type == java.lang.Character.SURROGATE.toInt() ||
                    type == java.lang.Character.OTHER_SYMBOL.toInt()
                ) {
                    return@InputFilter ""
                }
            }

            null
        }
    }

    fun String.isUnderAgeFromString(age: Int): Boolean {
        val date = fromServerDataStringToDate(this)
        // A date string that fails to parse gives false, so unreadable input never counts as under
        // age.
        return date?.let { it.isUnderAge(age) } ?: false
    }

    fun OffsetDateTime.isUnderAge(age: Int): Boolean {
        // Under age only while the full-year count is below age, so a count equal to age returns
        // false.
        return fullYearsBetween() < age
    }

    fun FieldRules.exceedsMax(inputValue: String): Boolean {
        // Only three rule types are checked and every other type returns false; text that does not
        // parse counts as 0.
        when (this) {
            is PhoneInputRules -> {
                val max = this.max
                val number = inputValue.toLongOrNull() ?: 0L
                // For this type max is compared with the typed number itself, not its length.
                if (max != null && max.toInt() < number) return true
            }

            is Validation -> {
                val max = this.max
                if (max != null && max.toInt() < inputValue.length) return true
            }

            is DateInputRules -> {
                val max = this.max
                val number = normalizeInput(inputValue).toLongOrNull() ?: 0L
                // The bound is compared with the converted number, not the raw text length.
                val derived = convertMillis(number)
                if (max != null && max.toInt() < derived) return true
            }
        }
        return false
    }

    /**
     * Checks each character of the inserted text on its own against the pattern.
     */
    class PatternInputFilter(private val pattern: Pattern) : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source != null) {
                for (i in 0 until source.length) {
                    val character = source[i].toString()
                    // matches needs the whole one-character string to fit the pattern, so a
                    // pattern like [0-9] accepts single digits.
                    if (!pattern.toRegex().matches(character)) {
                        if (source.length == 1) {
                            // A single typed character that fails is dropped.
                            return ""
                        }
                        if (dest != null) {
                            return dest.toString()
                        }
                        return null
                    }
                }
            }
            // When every character matches, the text is inserted unchanged.
            return source
        }
    }
}
