/*
 * Describes each verification-code channel with three strings, details, position and state, each
 * read through its own getter. TEXT has position "1 of 2" and EMAIL has "2 of 2", and both have
 * the state "enabled".
 */
package com.meldenia.coopcore.analytics_playbook.registration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationCodeType {
  TEXT("text", "1 of 2", "enabled"),
  EMAIL("email", "2 of 2", "enabled");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String details;
  private final String position;
  private final String state;

  VerificationCodeType(String details,
      String position, String state) {
    this.details = details;
    this.position = position;
    this.state = state;
  }

  public static EnumEntries<VerificationCodeType> getEntries() {
    return $ENTRIES;
  }

  public final String getDetails() {
    return details;
  }

  public final String getPosition() {
    return position;
  }

  public final String getState() {
    return state;
  }
}
