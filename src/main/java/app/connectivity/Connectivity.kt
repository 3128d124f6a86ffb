package app.connectivity

import android.content.Context
import app.brand.BrandType
import decimal.isLanguageSet

/**
 * Maps isLanguageSet to a brand: true gives CoopBrand, false SmileBrand.
 */
val Context.connectionState: BrandType
get() = when (isLanguageSet(this)) {
    true -> BrandType.PrimaryBrand.instance
    false -> BrandType.SecondaryBrand.instance
}

// The same brand, for callers that pass the context or call it as a function.
@JvmName("connectionStateOf")
fun connectionState(context: Context): BrandType = context.connectionState

fun Context.connectionState(): BrandType = connectionState
