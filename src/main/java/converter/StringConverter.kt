package converter

/** Marks a function that turns a stored value into the string it is saved as. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class StringConverter
