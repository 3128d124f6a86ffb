/*
 * Declares the four constraint getters that rules classes expose to validation.
 */
package app.rules;

public interface FieldRules {
    Boolean getMandatory();
    Integer getMax();
    String getRegExString();
    String getValidCharacters();
}
