/*
 * Turns a postcode lookup's comma-separated item text into an Address or into a display string.
 */
package branovik

import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.PostCodeLookUp

/**
 * Five items "a,b,c,d,e" give line1=a, line2=b, line3=c, line4=d and postCode=e; one item sets
 * nothing.
 */
internal fun PostCodeLookUp.toAddress(): Address {
    val items = itemText.split(",").map { it.trim() }
    return Address().apply {
        if (items.size > 1) {
            line1 = items[0]
            postCode = items[items.size - 1]
        }
        if (items.size > 2) line2 = items[1]
        if (items.size > 3) line3 = items[2]
        if (items.size > 4) line4 = items[items.size - 2]
    }
}

internal fun PostCodeLookUp.formatItemText(): String{
    return this.itemText.trim().replace(",",", ")
}
