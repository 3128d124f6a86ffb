/*
 * Tests whether one char is '#'; for example, isHash('#') is true and isHash('a') is false.
 */
package app.resources2;

public final class HashCharMatcher {
  public static final boolean isHash(char c) {
    return c == '#';
  }
}
