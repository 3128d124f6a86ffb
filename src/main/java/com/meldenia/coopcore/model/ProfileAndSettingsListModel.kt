package com.meldenia.coopcore.model

/**
 *  Domain model for the profile and settings page
 *
 * @property profileAndSettingsModel The profile and settings model.
 */
data class ProfileAndSettingsListModel(
  val profileAndSettingsModel: ProfileAndSettingsModel
)
