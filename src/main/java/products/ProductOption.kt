package products

/**
 * What a credit card's button leads to. [Details] opens the product's details in the app; the
 * others name the translation key of the web page to open.
 */
sealed class ProductOption(val textKey: String) {
    open class Details(textKey: String) : ProductOption(textKey)

    class Option0 : Details("i18n.common.products.credit_card.coop_url.text")
    class Option1 : ProductOption("i18n.common.products.credit_card.smile_url.text")
    class Option2 : ProductOption("i18n.common.web_view_url.credit_card")
}
