package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.KeyValueContent
import com.meldenia.coopcore.model.ProfileSection
import serialization.JsonKey

data class ProfileAndSettingsResModel(
    @field:JsonKey("profileAndSettings")
    val profileAndSettings:List<KeyValueContent> = emptyList(),
    @field:JsonKey("profileAndSettingsList")
    val profileAndSettingsList:List<ProfileSection> = emptyList(),
    @field:JsonKey("personalDetails")
    val personalDetails:List<KeyValueContent> = emptyList(),
    @field:JsonKey("loginAndSecurity")
    val loginAndSecurity:List<KeyValueContent> = emptyList(),
    @field:JsonKey("openBankingConnections")
    val openBankingConnections:List<KeyValueContent> = emptyList(),
    @field:JsonKey("notifications")
    val notifications:List<KeyValueContent> = emptyList(),
    @field:JsonKey("marketingPreferences")
    val marketingPreferences:List<KeyValueContent> = emptyList(),
    @field:JsonKey("helpSupportAndGuides")
    val helpSupportAndGuides:List<KeyValueContent> = emptyList(),
    @field:JsonKey("giveUsYourFeedback")
    val giveUsYourFeedback:List<KeyValueContent> = emptyList(),
    @field:JsonKey("logOut")
    val logOut:List<KeyValueContent> = emptyList(),
    @field:JsonKey("termsAndConditions")
    val termsAndConditions:List<KeyValueContent> = emptyList(),
    @field:JsonKey("privacyPolicy")
    val privacyPolicy:List<KeyValueContent> = emptyList(),
    @field:JsonKey("serviceQualityResults")
    val serviceQualityResults:List<KeyValueContent> = emptyList(),
)
