package app.callus

/** What the call-us screen shows: the page title, the topic and subtitle, the call button's label and clue, and the call-charges link. */
data class CallUsUiState(
    val ctaLabel: String = "",
    val ctaClue: String = "",
    val cydaVo: String = "",
    val topic: String = "",
    val subtitle: String = "",
    val pageTitle: String = ""
)
