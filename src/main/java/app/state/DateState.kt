package app.state

/** The guard that lets a date field open one picker per tap: the click guard under the name the date fields use. */
typealias DateState = ui.ClickGuard
