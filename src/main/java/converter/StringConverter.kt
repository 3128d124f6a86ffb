package converter

/** Marks a function that turns a value into its stored string form. */
annotation class StringConverter
