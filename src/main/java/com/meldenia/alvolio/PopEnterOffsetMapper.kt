/*
 * Turns a full width into a negated third, so 900 becomes -300.
 */
package com.meldenia.alvolio

internal val PopEnterOffsetMapper: (Int) -> Int = { -it / 3 }
