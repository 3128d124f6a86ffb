/*
 * Holds a profile-and-settings response that Gson fills using the JSON key named on each property.
 * Every property is a list that is empty when the constructor is called in Kotlin without it.
 */
package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.KeyValueContent
import com.meldenia.coopcore.model.ProfileSection
import com.google.gson.annotations.SerializedName

data class ProfileAndSettingsResModel(
    @field:SerializedName("profileAndSettings")
    val profileAndSettings:List<KeyValueContent> = emptyList(),
    @field:SerializedName("profileAndSettingsList")
    val profileAndSettingsList:List<ProfileSection> = emptyList(),
    @field:SerializedName("personalDetails")
    val personalDetails:List<KeyValueContent> = emptyList(),
    @field:SerializedName("loginAndSecurity")
    val loginAndSecurity:List<KeyValueContent> = emptyList(),
    @field:SerializedName("openBankingConnections")
    val openBankingConnections:List<KeyValueContent> = emptyList(),
    @field:SerializedName("notifications")
    val notifications:List<KeyValueContent> = emptyList(),
    @field:SerializedName("marketingPreferences")
    val marketingPreferences:List<KeyValueContent> = emptyList(),
    @field:SerializedName("helpSupportAndGuides")
    val helpSupportAndGuides:List<KeyValueContent> = emptyList(),
    @field:SerializedName("giveUsYourFeedback")
    val giveUsYourFeedback:List<KeyValueContent> = emptyList(),
    @field:SerializedName("logOut")
    val logOut:List<KeyValueContent> = emptyList(),
    @field:SerializedName("termsAndConditions")
    val termsAndConditions:List<KeyValueContent> = emptyList(),
    @field:SerializedName("privacyPolicy")
    val privacyPolicy:List<KeyValueContent> = emptyList(),
    @field:SerializedName("serviceQualityResults")
    val serviceQualityResults:List<KeyValueContent> = emptyList(),
)
