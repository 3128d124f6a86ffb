package json

/** An Adobe payload that is not the JSON of the class asked for. */
class AdobeParseException(message: String?, cause: Throwable?) : Exception(message, cause)
