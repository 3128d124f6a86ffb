package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard;

import hq.a_2;
import hq.b_2;

/**
 * Journey labels for open banking analytics; getType returns the lowercase label string.
 */
public enum ObieJourneyType {
  CBPII("open banking - cbpii"),
  AISP("open banking - aisp");

  private static final a_2 $ENTRIES = b_2.a(values());
  private final String type;

  ObieJourneyType(String type) {
    this.type = type;
  }

  public static a_2<ObieJourneyType> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
