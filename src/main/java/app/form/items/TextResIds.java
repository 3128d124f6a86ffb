/*
 * Holds one int constant, TITLE_TEXT, which javac copies into every class that reads it.
 */
package app.form.items;

public final class TextResIds {
  public static final int TITLE_TEXT = 2132083427;
}
