package app.format

interface TppNameProvider {
    /**
     * A null or blank tppName gives the generic label. With tppName X, onBehalfOf Y and the flag
     * false, the result is "Y on behalf of X"; otherwise it is X.
     */
    fun getTppName(tppName: String? = null, onBehalfOf: String? = null, allowOnBehalfOf: Boolean = false): String {
        if (tppName.isNullOrBlank()) {
            return "your service provider"
        }
        return if (!onBehalfOf.isNullOrBlank() && !allowOnBehalfOf) "$onBehalfOf on behalf of $tppName" else tppName
    }
}
