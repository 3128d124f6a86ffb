package app.support;

import android.os.Bundle;

/**
 * Pairs an extras bundle with an integer code for one request.
 */
public interface ArgumentHolder {
    Bundle getExtras();

    int getCode();
}
