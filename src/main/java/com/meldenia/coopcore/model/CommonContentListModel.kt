/*
 * Wraps one CommonContentModel in a single non-null field.
 */
package com.meldenia.coopcore.model

data class CommonContentListModel(
    val commonContentModel: CommonContentModel,
)
