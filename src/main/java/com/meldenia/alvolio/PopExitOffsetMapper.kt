/*
 * Passes the full width through unchanged, so 900 stays 900.
 */
package com.meldenia.alvolio

internal val PopExitOffsetMapper: (Int) -> Int = { it }
