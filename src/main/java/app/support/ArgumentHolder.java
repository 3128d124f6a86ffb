package app.support;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Pairs an extras bundle with an integer code for one request.
 * The directions that implement it are navigation actions: the code is the action id and the
 * extras are its arguments.
 */
public interface ArgumentHolder extends NavDirections {
    Bundle getExtras();

    int getCode();

    @Override
    default int getActionId() {
        return getCode();
    }

    @Override
    default Bundle getArguments() {
        return getExtras();
    }
}
