/*
 * Carries an Answer whose value is a timestamp with a UTC offset.
 */
package com.meldenia.cooprest.models.response

import java.time.OffsetDateTime

data class DateAnswer(val answer: OffsetDateTime) : Answer()
