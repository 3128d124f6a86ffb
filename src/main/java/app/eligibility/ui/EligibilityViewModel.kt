/*
 * Flattens a product's eligibility map into the rows the eligibility list shows. For each key in
 * sorted order it adds a section row, then one bullet row per entry, and finally one footer row.
 * Rows are built once in init, and the getters answer by position.
 */
package app.eligibility.ui

import com.meldenia.cooprest.models.response.Product

class EligibilityViewModel(private val product: Product) {
    private val items: MutableList<Pair<EligibilityItemType, String>> =
        ArrayList()
    private var footerShown = true
    private var hasEligibility: Boolean
    private var eligibility: HashMap<String, List<String>>
    private val footerKey =
        "i18n.common.productApplication.eligibility.whatYoullNeed.title"
    private var itemCount: Int = 0

    init {
        hasEligibility = product.details?.eligibility?.isNotEmpty() ?: false
        eligibility = product.details?.eligibility ?: HashMap()

        if (hasEligibility) {
            // toSortedMap orders sections by key in natural string order, whatever the source
            // HashMap's iteration order is.
            eligibility.toSortedMap().entries.forEach {
                items.add(Pair(EligibilityItemType.TYPE_SECTION, it.key))
                it.value.forEach { item ->
                    items.add(Pair(EligibilityItemType.TYPE_BULLET_POINT, item))
                    itemCount++
                }
            }
        }
        if (footerShown) items.add(Pair(EligibilityItemType.TYPE_FOOTER, footerKey))
    }

    fun getFooterKey() = footerKey

    fun getItemText(position: Int) = items.getOrNull(position)?.second ?: ""

    /**
     * Positions past the end fall back to the section type, and getItemText gives empty text for
     * them.
     */
    fun getItemType(position: Int): Int =
        (items.getOrNull(position)?.first ?: EligibilityItemType.TYPE_SECTION).value

    /**
     * Sums section keys, bullets and the footer: {a:[x,y], b:[z]} gives 2 + 3 + 1 = 6, matching
     * the rows built in init.
     */
    fun getItemCount() = eligibility.keys.size + itemCount + if (footerShown) 1 else 0
}
