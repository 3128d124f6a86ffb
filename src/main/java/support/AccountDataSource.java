package support;

import android.os.Bundle;

import app.support.ArgumentHolder;

/**
 * A navigation action that carries only its action id and no arguments.
 */
public final class AccountDataSource implements ArgumentHolder {
    private final int code;

    public AccountDataSource(int code) {
        this.code = code;
    }

    @Override
    public Bundle getExtras() {
        return new Bundle();
    }

    @Override
    public int getCode() {
        return code;
    }
}
