package app.navigation

import presets.TextStylePresets

/** The navigation animation presets under the name the pass-number dialog uses. */
typealias NavAnimations = TextStylePresets
