package documents

/** Row types of the documents list; each value equals its ordinal, as the adapter indexes values() by it. */
enum class ViewType(val value: Int) {
    TYPE_SECTION(0),
    TYPE_DOCUMENT(1)
}
