package app.eligibility.ui

/**
 * Row types of the eligibility and requirements lists; each value equals its ordinal, as the
 * adapters index values() by it.
 */
enum class EligibilityItemType(val value: Int) {
    TYPE_SECTION(0),
    TYPE_BULLET_POINT(1),
    TYPE_FOOTER(2)
}
