/*
 * Contract for setting a text string onto a given view.
 */
package app.common;

import android.view.View;

public interface TextBinder {
    void bindText(View view, String text);
}
