package navigation;

import android.os.Bundle;

import app.support.ArgumentHolder;

/** A navigation action that carries only its id and no arguments. */
public class ActionHolder implements ArgumentHolder {
    private final int code;

    public ActionHolder(int code) {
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
