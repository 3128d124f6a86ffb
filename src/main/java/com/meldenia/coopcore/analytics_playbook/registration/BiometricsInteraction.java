/*
 * Maps the two fingerprint choices to the lowercase labels returned by getType, and getEntries
 * lists them in declaration order with ENABLE_FINGERPRINT first.
 */
package com.meldenia.coopcore.analytics_playbook.registration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricsInteraction {
  ENABLE_FINGERPRINT("turn on touch id"),
  DISABLE_FINGERPRINT("continue without touch id");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  BiometricsInteraction(String type) {
    this.type = type;
  }

  public static EnumEntries<BiometricsInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
