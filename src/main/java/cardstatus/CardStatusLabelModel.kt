package cardstatus

/** The status label shown on a card: its icon, text and the text read out by screen readers. */
data class CardStatusLabelModel(
    val icon: Int,
    val text: String,
    val accessibilityText: String,
)
