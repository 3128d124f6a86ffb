package support;

import navigation.ActionHolder;

/**
 * A navigation action that carries only its action id and no arguments, under the name the pay-and-transfer
 * directions use.
 */
public final class ActionOnlyDirections extends ActionHolder {
    public ActionOnlyDirections(int code) {
        super(code);
    }
}
