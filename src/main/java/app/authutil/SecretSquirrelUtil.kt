/*
 * Splits a '|'-separated transaction description into payee fields and packs them into
 * DecodedPayeeData. Field 1 is spliced into the squirrel key over a range read from field 5.
 * Fields 2 and 4 are joined with a dot, and fields 0 and 3 are concatenated. getInstance lazily
 * creates one decoder that delegates to decodePayeeData.
 */
package app.authutil

import com.meldenia.coopcore.authutil.DecodedPayeeData

class SecretSquirrelUtil {

    companion object {
        private var listener: SecretSquirrelUtilListener? = null

        fun getInstance(): SecretSquirrelUtilListener {
            if (listener == null) {
                listener = DefaultSecretSquirrelUtilListener()
            }

            return listener as SecretSquirrelUtilListener
        }

        private class DefaultSecretSquirrelUtilListener: SecretSquirrelUtilListener {
            override fun decode(transactionDescription: String?, squirrelKey: String?): DecodedPayeeData {
                return decodePayeeData(transactionDescription, squirrelKey)
            }
        }

        /**
         * Example: "A|P1|B|C|D|0203" with key "abcdef" gives code "0203", range 1 to 3, so "bc"
         * becomes "P1" and the key "aP1def", with fields "B.D" and "AC". replace swaps every match
         * of that text, not only the range. A null description gives empty fields and code "00",
         * so the key is "".
         */
        fun decodePayeeData(transactionDescription: String?, squirrelKey: String?): DecodedPayeeData {

            val encodedSquirrel = transactionDescription?.split("|")
            val payeeIdentifier = encodedSquirrel?.getOrNull(1) ?: ""
            val squirrelCode = encodedSquirrel?.getOrNull(5) ?: "00"

            val decodeKey = if (squirrelKey.isNullOrEmpty()) {
                ""
            } else {
                // The first two digits are a one-based start; the next two are an exclusive end.
                val replacedStart = if (squirrelCode.length >= 4) squirrelCode.substring(0, 2).toIntOrNull()?.minus(1) else null
                val replacedEnd = if (squirrelCode.length >= 4) squirrelCode.substring(2, 4).toIntOrNull() else null
                // Non-numeric digits, a reversed range or an end past the key length give an empty
                // key instead of an exception.
                if (replacedStart == null || replacedEnd == null ||
                    replacedStart < 0 || replacedStart > replacedEnd || replacedEnd > squirrelKey.length
                ) {
                    ""
                } else {
                    squirrelKey.replace(squirrelKey.substring(replacedStart, replacedEnd), payeeIdentifier, false)
                }
            }

            return DecodedPayeeData((encodedSquirrel?.getOrNull(2) ?: "") + "." + (encodedSquirrel?.getOrNull(4) ?: ""), (encodedSquirrel?.getOrNull(0) ?: "") + (encodedSquirrel?.getOrNull(3) ?: ""), decodeKey)
        }
    }
}

/** The decoder of payee details packed in a transaction description. */
typealias SecretSquirrelUtilListener = PayeeDecoder
