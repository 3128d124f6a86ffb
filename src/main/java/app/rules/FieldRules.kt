package app.rules

/**
 * Every value is nullable, so callers must be ready for null from any of them.
 */
interface FieldRules {
    val mandatory: Boolean?
    val max: Int?
    val regExString: String?
    val validCharacters: String?
}
