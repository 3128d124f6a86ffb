/*
 * Finds the MBoxes constant with a matching key, else null.
 */
package com.meldenia.coopcomponents.adobe.target

fun getMBox(key: String): MBoxes? {
    for (mBoxes in MBoxes.values()) {
        if (mBoxes.key == key)
            return mBoxes
    }
    return null
}
