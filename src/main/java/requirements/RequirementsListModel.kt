/*
 * Maps requirement keys to list rows: a header at position 0, then one row per requirement.
 */
package requirements

import android.content.Context
import app.eligibility.ui.ItemViewType

class RequirementsListModel(
    private val context: Context,
    private val requirements: List<String>
) {

    /**
     * For example, three requirements give four items, and positions 1 to 3 read indexes 0 to 2.
     */
    val itemCount get() = requirements.size + 1

    val titleKey = "i18n.common.creditCards.3yrFixed.requirements.title"


    // Position 0 holds the section header, so requirements start at position 1
    fun getRequirement(position: Int) = requirements[position - 1]

    fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.TYPE_SECTION.value
        } else {
            ItemViewType.TYPE_BULLET_POINT.value
        }
    }

}
