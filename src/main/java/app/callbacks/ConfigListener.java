/*
 * Callback that receives a TypedConfigurable so the implementer can register encoders on it.
 */
package app.callbacks;

public interface ConfigListener {
    void onConfigure(TypedConfigurable<?> typedConfigurable);
}
