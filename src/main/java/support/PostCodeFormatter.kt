/*
 * Trims the lookup item text and puts a space after each comma.
 */
package support

import com.meldenia.cooprest.models.response.PostCodeLookUp

fun PostCodeLookUp.formatItemText(): String =
    itemText.trim().replace(",", ", ")
