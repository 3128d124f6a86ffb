/*
 * Enumerates four item kinds, each carrying a fixed int value from 0 to 3.
 */
package app.content;

import kotlin.enums.EnumEntries;

public enum SectionItemType {
  TYPE_HEADLINE(0),

  TYPE_BULLET_POINT(1),

  TYPE_EXAMPLE(2),

  TYPE_FOOTER(3);

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

  private final int value;

  /**
   * The stored value equals the ordinal today, but it stays the same if the constants are
   * reordered.
   */
  SectionItemType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
