package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * All three properties are required and non-null, with no defaults.
 */
data class CMSMobileContentResModel(
    @c_2("savingsProducts.json")
    val savingsProductsResModel: SavingsProductsResModel,

    @c_2("commonContent.json")
    val commonContentResModel: CommonContentResModel,

    @c_2("profileAndSettings.json")
    val profileAndSettingsResModel: ProfileAndSettingsResModel
)
