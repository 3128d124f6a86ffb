/*
 * Flattens a product's details into ordered row types for a sectioned list: an optional headline,
 * one row per bullet point, one row per example, and a footer when any of these exist. The getters
 * map a list position back to its data by subtracting the rows before it.
 */
package app.content

import com.meldenia.cooprest.models.response.BulletPoint
import com.meldenia.cooprest.models.response.Example
import com.meldenia.cooprest.models.response.Product

class ProductDetailItems(private val product: Product) {

    val footerKey: String = "i18n.common.check_you_are_eligible"
    private val items: MutableList<SectionItemType> = mutableListOf()
    private val hasHeadline: Boolean = !product.details?.headline.isNullOrBlank()
    private val hasBulletPoints: Boolean = product.details?.bulletPoints.orEmpty().isNotEmpty()
    private val hasExamples: Boolean = product.details?.examples.orEmpty().isNotEmpty()
    /**
     * Must stay below the three flags it reads. Kotlin initialises properties in order, so
     * declaring it earlier would read them as false.
     */
    private val hasFooter: Boolean = hasHeadline || hasBulletPoints || hasExamples

    val headline: String = product.details?.headline.orEmpty()
    private val bulletPoints: List<BulletPoint> = product.details?.bulletPoints.orEmpty()
    private val examples: List<Example> = product.details?.examples.orEmpty()

    init {
        if (hasHeadline) {
            items.add(SectionItemType.TYPE_HEADLINE)
        }
        if (hasBulletPoints) {
            bulletPoints.forEach {
                items.add(SectionItemType.TYPE_BULLET_POINT)
            }
        }
        if (hasExamples) {
            examples.forEach {
                items.add(SectionItemType.TYPE_EXAMPLE)
            }
        }
        if (hasFooter) {
            items.add(SectionItemType.TYPE_FOOTER)
        }
    }

    fun getBulletPoint(index: Int): BulletPoint {
        // With a headline, position 1 is the first bullet point, so index 1 maps to
        // bulletPoints[0].
        val itemPosition = if (hasHeadline) index - 1 else index
        return bulletPoints[itemPosition]
    }

    // Examples follow the headline and all bullet points in the item list
    fun getExample(index: Int): Example {
        val examplePosition = if (hasHeadline) index - 1 else index
        // With a headline and two bullet points, position 3 maps to examples[0].
        return examples[examplePosition - bulletPoints.size]
    }

    fun getItemType(index: Int): Int {
        val item = items.getOrNull(index)
        // A position outside the list falls back to the headline type instead of throwing.
        return item?.value ?: SectionItemType.TYPE_HEADLINE.value
    }

    val itemCount: Int
        get() {
            // Counts the same rows that init adds, so it equals the size of items.
            return (if (hasHeadline)
                1
            else
                0) + bulletPoints.size + examples.size + if (hasFooter) 1 else 0
        }
}
