package com.meldenia.coopcore.model;

import hq.a_2;
import hq.b_2;

/**
 * The flavor string is the lowercase constant name, e.g. COOP_PROD gives "coop_prod".
 */
public enum ProductFlavorEnum {
  COOP_PROD("coop_prod"),
  SMILE_PROD("smile_prod");

  private static final a_2 $ENTRIES = b_2.a(values());
  private final String flavor;

  ProductFlavorEnum(String flavor) {
    this.flavor = flavor;
  }

  public static a_2<ProductFlavorEnum> getEntries() {
    return $ENTRIES;
  }

  public final String getFlavor() {
    return flavor;
  }
}
