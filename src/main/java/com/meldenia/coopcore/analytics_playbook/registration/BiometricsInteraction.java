package com.meldenia.coopcore.analytics_playbook.registration;

import hq.a_2;
import hq.b_2;

/**
 * The labels say "touch id" even though the constants say fingerprint; the label is what getType
 * returns.
 */
public enum BiometricsInteraction {
  ENABLE_FINGERPRINT("turn on touch id"),
  DISABLE_FINGERPRINT("continue without touch id");

  private static final a_2 $ENTRIES = b_2.a(values());
  private final String type;

  BiometricsInteraction(String type) {
    this.type = type;
  }

  public static a_2<BiometricsInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
