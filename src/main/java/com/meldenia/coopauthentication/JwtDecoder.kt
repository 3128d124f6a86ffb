/*
 * Decodes the middle segment of a three-part, dot-separated token as base64url JSON and reads its
 * "issuer" field, returning null on any failure.
 */
package com.meldenia.coopauthentication

import android.util.Base64

import java.nio.charset.StandardCharsets

import org.json.JSONObject

object JwtDecoder {
    fun decodePayload(token: String?): JSONObject? {
            val parts: List<String> = token?.split(".") ?: emptyList()
            // A null token becomes an empty list, so it returns null here like any token without
            // exactly three parts.
            if (parts.size != 3) {
                return null
            }
            // header.payload.signature: only the payload is decoded
            val payload = parts[1]
            return try {
                // Bad base64 or text that is not a JSON object throws, which is caught and turned
                // into null.
                val base64Payload = Base64.decode(payload, Base64.URL_SAFE)
                val payloadStr = String(base64Payload, StandardCharsets.UTF_8)
                JSONObject(payloadStr)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    fun getIssuer(token: String?): String? {
        val payloadJson = decodePayload(token)
        return try {
            // getString throws when "issuer" is missing, which is caught and gives null; a null
            // payload also gives null.
            payloadJson?.getString("issuer")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
