package app.support;

import navigation.ActionHolder;

/**
 * A navigation action that carries only its action id and no arguments, under the name the scam-warning details
 * directions use for going back.
 */
public final class ActionNavigateBack extends ActionHolder {
    public ActionNavigateBack(int code) {
        super(code);
    }
}
