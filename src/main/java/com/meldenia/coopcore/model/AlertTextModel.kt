/*
 * Holds the title, message and call-to-action text of an alert.
 */
package com.meldenia.coopcore.model

data class AlertTextModel(
    val title: String,
    val message: String,
    val cta: String
)
