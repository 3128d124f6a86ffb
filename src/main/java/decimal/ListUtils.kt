/*
 * Reports whether any item contains part, ignoring case by default.
 */
package decimal

fun List<String>.containsIgnoreCase(part: String, ignoreCase: Boolean = true): Boolean {
    this.forEach {
        if (it.contains(part, ignoreCase)) {
            return true
        }
    }
    return false
}
