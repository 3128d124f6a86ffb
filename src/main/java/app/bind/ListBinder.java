/*
 * Contract for binding a list of strings onto a given view.
 */
package app.bind;

import android.view.View;

import java.util.List;

public interface ListBinder {
    void bindList(View view, List<String> values);
}
