/*
 * Wraps one mutable String, null until setValue is first called.
 */
package app.session;

public final class StringHolder {
    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
