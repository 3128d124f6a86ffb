package viewmodels

/** The credit card list screen names the product options from here. */
typealias ProductOption = products.ProductOption
