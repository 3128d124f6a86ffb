/*
 * Names the product hub variants, each with a readable label that only the enum itself can read.
 */
package products

enum class ProductHubType (
    private val label: String
){
    PRODUCTS_HUB_CREDIT_CARDS(label = "Products hub credit cards"),
    PRODUCTS_HUB_ONLINE_SAVER(label = "Products hub online saver"),
    PRODUCTS_HUB_V2_ONLINE_SAVER(label = "Products hub v2 online saver");

    companion object
}
