/*
 * Contract for looking up strings by key and exposing an Android Context.
 */
package app.common;

import android.content.Context;

public interface ResourceProvider {
    String getString(String key);
    Context getContext();
}
