/*
 * Collects validation failures as paired field and error entries, which are added and cleared
 * together. It renders them as comma-joined text or, for accessibility, as one unseparated string.
 */
package com.meldenia.coopcore.model

import app.common.PaymentReferenceFormatter

data class ValidationErrorsModel(private val fields: MutableList<String> = mutableListOf(),
                                 val errors: MutableList<String> = mutableListOf()) {

    fun add(field: String, error: String) {
        fields.add(field)
        errors.add(error)
    }

    fun hasErrors(): Boolean {
        return fields.size > 0 || errors.size > 0
    }

    fun clear() {
        fields.clear()
        errors.clear()
    }

    /**
     * JvmName keeps these property getters from clashing on the JVM with the getErrorsAsCsv and
     * getFieldsAsCsv methods.
     */
    val errorsAsCsv: String @JvmName("errorsCsv") get() = getErrorsAsCsv()

    val fieldsAsCsv: String @JvmName("fieldsCsv") get() = getFieldsAsCsv()

    fun getErrorsAsCsv(): String {
        return PaymentReferenceFormatter.joinWithCommas(errors)
    }

    fun getFieldsAsCsv(): String {
        return PaymentReferenceFormatter.joinWithCommas(fields)
    }

    /**
     * Errors "A" and "B" yield "AB", with no separator.
     */
    fun getErrorsForAccessibility(): String {
        val stringBuffer = StringBuffer()
        for (error in errors) {
            stringBuffer.append(error)
        }
        return stringBuffer.toString()
    }
}
