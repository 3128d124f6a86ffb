package com.meldenia.coopcore.model

import fp.c_2

/**
 * Data class represents a collection of [KeyValueContent] which all belong to
 * specific sections in the profile and settings section of the screen.
 */
data class ProfileAndSettingsModel(
    @c_2("profileAndSettings")
    val profileAndSettings: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("profileAndSettingsList")
    val profileAndSettingsList: @JvmSuppressWildcards List<ProfileSection> = emptyList(),
    @c_2("personalDetails")
    val personalDetails: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("loginAndSecurity")
    val loginAndSecurity: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("openBankingConnections")
    val openBankingConnections: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("notifications")
    val notifications: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("marketingPreferences")
    val marketingPreferences: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("helpSupportAndGuides")
    val helpSupportAndGuides: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("giveUsYourFeedback")
    val giveUsYourFeedback: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("logOut")
    val logOut: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("termsAndConditions")
    val termsAndConditions: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("privacyPolicy")
    val privacyPolicy: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
    @c_2("serviceQualityResults")
    val serviceQualityResults: @JvmSuppressWildcards List<KeyValueContent> = emptyList(),
)
