package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard;

import hq.a_2;
import hq.b_2;

public enum StopSharingInteraction {
  /**
   * STOP_SHARING and STOP_SHARING_ALERT share the label "stop sharing", so getType alone cannot
   * tell them apart.
   */
  STOP_SHARING("stop sharing"),
  STOP_SHARING_ALL("stop sharing all"),
  STOP_SHARING_CANCEL_ALERT("cancel"),
  STOP_SHARING_ALERT("stop sharing"),
  ERROR_ALERT("error alert");

  private static final a_2 $ENTRIES = b_2.a(values());
  private final String type;

  StopSharingInteraction(String type) {
    this.type = type;
  }

  public static a_2<StopSharingInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
