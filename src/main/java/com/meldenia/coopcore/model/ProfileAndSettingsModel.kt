package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

/**
 * Data class represents a collection of [KeyValueContent] which all belong to
 * specific sections in the profile and settings section of the screen.
 */
data class ProfileAndSettingsModel(
    @SerializedName("profileAndSettings")
    val profileAndSettings: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("profileAndSettingsList")
    val profileAndSettingsList: @JvmSuppressWildcards List<ProfileSection> = emptyList(),
    @SerializedName("personalDetails")
    val personalDetails: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("loginAndSecurity")
    val loginAndSecurity: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("openBankingConnections")
    val openBankingConnections: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("notifications")
    val notifications: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("marketingPreferences")
    val marketingPreferences: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("helpSupportAndGuides")
    val helpSupportAndGuides: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("giveUsYourFeedback")
    val giveUsYourFeedback: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("logOut")
    val logOut: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("termsAndConditions")
    val termsAndConditions: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("privacyPolicy")
    val privacyPolicy: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @SerializedName("serviceQualityResults")
    val serviceQualityResults: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
)
