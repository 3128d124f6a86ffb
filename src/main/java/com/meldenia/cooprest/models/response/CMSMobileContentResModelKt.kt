@file:JvmName("CMSMobileContentResModelKt")

package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.CommonContentModel
import com.meldenia.coopcore.model.ProfileAndSettingsModel
import com.meldenia.coopcore.model.SavingsProductModel

//region savings-products
fun SavingsProductsResModel.mapToUiModel() = SavingsProductModel(
    products = this.productList,
    journeyContent = this.journeyContent
)
//endregion

//region common-content
fun CommonContentResModel.mapToUiModel() = CommonContentModel(
    commonContent = this.commonContent
)
//endregion

//region profile-and-settings
fun ProfileAndSettingsResModel.mapToUiModel() = ProfileAndSettingsModel(
    profileAndSettings = this.profileAndSettings,
    profileAndSettingsList = this.profileAndSettingsList,
    personalDetails = this.personalDetails,
    loginAndSecurity = this.loginAndSecurity,
    openBankingConnections = this.openBankingConnections,
    notifications = this.notifications,
    marketingPreferences = this.marketingPreferences,
    helpSupportAndGuides = this.helpSupportAndGuides,
    giveUsYourFeedback = this.giveUsYourFeedback,
    logOut = this.logOut,
    termsAndConditions = this.termsAndConditions,
    privacyPolicy = this.privacyPolicy,
    serviceQualityResults = this.serviceQualityResults
)
//endregion
