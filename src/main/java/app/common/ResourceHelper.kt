package app.common

/** The name the dialog code gives [UiHelper]. */
internal typealias ResourceHelper = UiHelper
