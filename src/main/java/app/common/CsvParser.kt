/*
 * Splits a comma-separated string on every comma and trims whitespace around each piece.
 */
package app.common

internal object CsvParser {
    fun splitCsv(
        csv: String
    ): List<String> {
        val split = csv.split(",")

        return split.map { it.trim() }
    }
}
