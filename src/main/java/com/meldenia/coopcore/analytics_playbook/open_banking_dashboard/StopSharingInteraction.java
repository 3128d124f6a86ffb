/*
 * Labels each stop-sharing interaction with the text returned by getType, and getEntries lists the
 * constants in declaration order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StopSharingInteraction {
  STOP_SHARING("stop sharing"),
  STOP_SHARING_ALL("stop sharing all"),
  STOP_SHARING_CANCEL_ALERT("cancel"),
  /**
   * STOP_SHARING and this constant both carry "stop sharing", so the label alone cannot tell which
   * constant produced it.
   */
  STOP_SHARING_ALERT("stop sharing"),
  ERROR_ALERT("error alert");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  StopSharingInteraction(String type) {
    this.type = type;
  }

  public static EnumEntries<StopSharingInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
