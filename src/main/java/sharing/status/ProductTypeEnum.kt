package sharing.status

/** The kind of third-party access a sharing list shows: account information or funds checks. */
enum class ProductTypeEnum {
    AISP,
    CBPII,
}
