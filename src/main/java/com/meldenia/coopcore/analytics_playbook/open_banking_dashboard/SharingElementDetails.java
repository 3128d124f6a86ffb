/*
 * Pairs each sharing-state constant with a display sentence, returned by getType, that begins with
 * "Current:" or "Past:". getEntries lists the six constants in declaration order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharingElementDetails {
  CURRENTLY_NOT_SHARING("Current: You're not sharing your data"),
  CURRENTLY_SHARING("Current: You're sharing your data"),
  PAST_NOT_SHARING("Past: Providers you've shared with will appear here"),
  PAST_SHARING("Past: These providers no longer have access"),
  CURRENTLY_PERMIT("Current: You're currently giving permission"),
  CURRENTLY_NOT_PERMIT("Current: You do not have any funds checks setup");

  /**
   * Built once from values() when the enum class loads, so every getEntries call returns the same
   * list object.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  SharingElementDetails(String type) {
    this.type = type;
  }

  public static EnumEntries<SharingElementDetails> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
