/*
 * True only for a non-empty set in which every element is a String.
 */
package app.util

fun Set<*>.isNonEmptyStringSet(): Boolean {
    return isNotEmpty() && all { it is String }
}
