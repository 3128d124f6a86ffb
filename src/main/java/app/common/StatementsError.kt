/*
 * An Error subclass whose only content is its message, compared by value.
 */
package app.common

data class StatementsError(override val message: String) : Error()
