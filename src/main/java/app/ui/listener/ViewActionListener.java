/*
 * Callback that reports an option chosen on a view, with its model and tag.
 */
package app.ui.listener;

import android.view.View;

import app.moreoptions.MoreOptionsModel;

public interface ViewActionListener {
    void onItemAction(View view, MoreOptionsModel moreOptionsModel, String optionTag);
}
