package formatting

import app.format.DateFormatter2

/** The display date format of [DateFormatter2], for callers outside a formatter class. */
object DateFormatter : DateFormatter2
