/*
 * Maps each product flavor constant to its lowercase flavor string, read through getFlavor:
 * COOP_PROD gives "coop_prod". getEntries lists both constants in declaration order.
 */
package com.meldenia.coopcore.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductFlavorEnum {
  COOP_PROD("coop_prod"),
  SMILE_PROD("smile_prod");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String flavor;

  ProductFlavorEnum(String flavor) {
    this.flavor = flavor;
  }

  public static EnumEntries<ProductFlavorEnum> getEntries() {
    return $ENTRIES;
  }

  public final String getFlavor() {
    return flavor;
  }
}
