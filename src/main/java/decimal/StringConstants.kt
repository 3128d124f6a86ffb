package decimal

// The same constants as the functions in StringUtils, for callers that read them as properties.
val String.Companion.emptyString: String get() = emptyString()
val String.Companion.dashString: String get() = dashString()
val String.Companion.spaceString: String get() = spaceString()
