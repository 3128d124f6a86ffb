package api

/**
 * A request whose body parameters start with the brand.
 */
open class BrandRequestModel(brand: String) : BaseRequestModel() {
    val parameters = HashMap<String, Any?>()

    init {
        parameters["brand"] = brand
    }
}
