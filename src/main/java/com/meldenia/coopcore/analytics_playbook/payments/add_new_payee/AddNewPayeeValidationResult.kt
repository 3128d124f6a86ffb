/*
 * Groups a validity flag, error box title, error and field name lists, and a FormError.
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

data class AddNewPayeeValidationResult(
    val isValid: Boolean,
    val errorBoxTitle: String,
    val errorList: List<String>,
    val fieldList: List<String>,
    val formError: FormError,

    )
