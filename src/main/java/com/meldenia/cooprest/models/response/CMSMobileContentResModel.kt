/*
 * Gson response model whose three fields are read from JSON keys named after content files, each
 * holding one section's content model.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

data class CMSMobileContentResModel(
    @SerializedName("savingsProducts.json")
    val savingsProductsResModel: SavingsProductsResModel,

    @SerializedName("commonContent.json")
    val commonContentResModel: CommonContentResModel,

    @SerializedName("profileAndSettings.json")
    val profileAndSettingsResModel: ProfileAndSettingsResModel
)
