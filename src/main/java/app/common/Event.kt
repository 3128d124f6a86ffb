package app.common

/** A one-off screen event that a view model may hold (StatusViewModel holds none). */
class Event
