package app.ui.composables2

/** The two sizes AppCardImage draws a card at. */
enum class CardImageSize { THUMBNAIL, LARGE }
