/*
 * Adds a modifier that calls onPoke on every pointer event and every key event that reaches the
 * element, and returns false so key events are never consumed.
 */
package app.ui.extensions

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.userInteractionPoke(onPoke: () -> Unit): Modifier = composed {
    // The pointer loop starts only once, so onPoke is read fresh on each event to use the latest
    // lambda.
    val currentOnPoke = rememberUpdatedState(onPoke)

    pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent()
                currentOnPoke.value()
            }
        }
    }.onKeyEvent {
        currentOnPoke.value()
        false
    }
}
