package app.options

/** The switch-row listener of the option rows, under the name the marketing screen imports. */
typealias OptionsListener = options.OptionsListener
