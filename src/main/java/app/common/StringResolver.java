/*
 * Contract for turning a key into its resolved string.
 */
package app.common;

public interface StringResolver {
    String resolve(String key);
}
