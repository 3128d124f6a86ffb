/*
 * Holds two boolean flags, both false at first; only active has a setter.
 */
package app.support;

public final class StateFlags {
    private boolean enabled;
    private boolean active;

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean next) {
        active = next;
    }
}
