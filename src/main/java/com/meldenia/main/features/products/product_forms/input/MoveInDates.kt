package com.meldenia.main.features.products.product_forms.input

import app.format.DateFormatter
import java.time.OffsetDateTime

/** A move into the current address less than three years ago (whole months, London time): a previous address is asked for. */
fun DateFormatter.isRecentMoveIn(moveIn: OffsetDateTime): Boolean = !moveIn.isAtLeastThreeYearsAgo()

/** The previous address's move-in month does not fall before the current one's, so the two would overlap. */
fun isMoveInWithinRange(currentMoveIn: OffsetDateTime?, previousMoveIn: OffsetDateTime?): Boolean =
    currentMoveIn != null && previousMoveIn != null && !previousMoveIn.isBefore(currentMoveIn)
