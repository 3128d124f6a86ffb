package app.connectivity

import android.content.Context
import app.brand.BrandType
import decimal.isLanguageSet

/**
 * Maps isLanguageSet to a brand: true gives the primary (Coop) brand, false the secondary (Smile) one.
 */
val Context.connectionState: BrandType
get() = when (isLanguageSet(this)) {
    true -> BrandType.PrimaryBrand.instance
    false -> BrandType.SecondaryBrand.instance
}
