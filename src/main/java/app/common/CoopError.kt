/*
 * Holds a failure's message together with its optional cause, description and replaceable request
 * status.
 */
package app.common

import com.meldenia.coopcore.model.RequestAndStatusModel

data class CoopError(
    val message: String,
    val error: Error? = null,
    val exception: Exception? = null,
    val errorDesc:String? = null,
    var requestStatus: RequestAndStatusModel? = null
)
