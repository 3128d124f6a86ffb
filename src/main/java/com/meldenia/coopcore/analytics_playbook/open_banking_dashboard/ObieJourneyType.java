/*
 * Maps each open banking journey constant to the lowercase label text returned by getType, and
 * getEntries lists the constants in declaration order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ObieJourneyType {
  CBPII("open banking - cbpii"),
  AISP("open banking - aisp");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  ObieJourneyType(String type) {
    this.type = type;
  }

  public static EnumEntries<ObieJourneyType> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
