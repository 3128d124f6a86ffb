package app.support;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Pairs an extras bundle with an integer code for one request.
 */
public interface ArgumentHolder extends NavDirections {
    Bundle getExtras();

    int getCode();

    /** Navigation reads the extras as the action's arguments. */
    @Override
    default Bundle getArguments() {
        return getExtras();
    }

    /** Navigation reads the code as the action's id. */
    @Override
    default int getActionId() {
        return getCode();
    }
}
