package app.connectivity

import android.content.Context
import app.brand.BrandType
import decimal.isLanguageSet

/**
 * Maps isLanguageSet to a brand: true gives CoopBrand, false SmileBrand.
 */
val Context.connectionState: BrandType
get() = when (isLanguageSet(this)) {
    true -> BrandType.CoopBrand
    false -> BrandType.SmileBrand
}
