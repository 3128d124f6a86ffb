package support;

import navigation.ActionHolder;

/**
 * A navigation action that carries only its action id and no arguments, under the name the pay-and-transfer
 * directions use.
 */
public final class AccountDataSource extends ActionHolder {
    public AccountDataSource(int code) {
        super(code);
    }
}
