/*
 * Gives each statement-preference interaction a details text and a position string. The two
 * preference outcomes form one pair and the two state prompts form another, and in each pair the
 * paperless member is "1 of 2" and the paper member is "2 of 2".
 */
package com.meldenia.coopcore.analytics_playbook.statements;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatementsCtaInteraction {
  PAPERLESS_PREFERENCE("thank you for going paperless", "1 of 2"),
  PAPER_PREFERENCE("you will now receive paper statements", "2 of 2"),
  PAPERLESS_STATE("go paperless", "1 of 2"),
  PAPER_STATE("keep receiving paper statements", "2 of 2");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String details;
  private final String position;

  StatementsCtaInteraction(String details, String position) {
    this.details = details;
    this.position = position;
  }

  public static EnumEntries<StatementsCtaInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getDetails() {
    return details;
  }

  public final String getPosition() {
    return position;
  }
}
