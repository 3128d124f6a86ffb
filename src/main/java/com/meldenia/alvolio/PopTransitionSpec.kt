/*
 * Back-navigation animation over 300 ms: the revealed screen slides in from a third of its width
 * to the left, while the leaving screen slides out a full width to the right.
 */
package com.meldenia.alvolio

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

internal val PopTransitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    ContentTransform(
        slideInHorizontally(tween(300)) { PopEnterOffsetMapper(it) },
        slideOutHorizontally(tween(300)) { PopExitOffsetMapper(it) }
    )
}
