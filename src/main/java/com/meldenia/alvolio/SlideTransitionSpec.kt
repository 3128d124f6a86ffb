/*
 * Forward animation over 300 ms: the new screen enters from a full width to the right, while the
 * old one drifts a third of its width to the left.
 */
package com.meldenia.alvolio

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

internal val SlideTransitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    ContentTransform(
        slideInHorizontally(tween(300)) { it },
        slideOutHorizontally(tween(300)) { -it / 3 }
    )
}
