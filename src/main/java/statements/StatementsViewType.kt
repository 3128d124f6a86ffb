package statements

/** The kinds of rows in the statements list; a placeholder row is stored as its kind. */
enum class StatementsViewType {
    VIEW_TYPE_PREFERENCES,
    VIEW_TYPE_EMPTY,
    VIEW_TYPE_YEAR,
    VIEW_TYPE_STATEMENT,
    VIEW_TYPE_STATEMENT_PAPER,
    VIEW_TYPE_LOADING
}
