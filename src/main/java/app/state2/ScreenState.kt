/*
 * Holds a screen's text value and enabled flag, initially empty and false.
 */
package app.state2

class ScreenState {
    var value: String = ""
    var enabled: Boolean = false
}
