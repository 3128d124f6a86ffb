package app.common

import android.content.Context
import app.format.Translator

/** Turns the error codes the payment services return into their translated messages. */
object ServerErrorTranslator : Translator {
    val instance: ServerErrorTranslator get() = this

    /** The message of a server error code such as "common.paymentAmountExceedsMaximumLimit". */
    fun translateServerError(code: String?, context: Context): String =
        translate("i18n.common.move_money.server_errors.$code", context)
}
