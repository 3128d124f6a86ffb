/*
 * Callback invoked after a View has been bound to an IconTextItem.
 */
package app.ui.binding;

import android.view.View;

import iconitem.IconTextItem;

public interface ViewBinder {
	void onViewBound(View view, IconTextItem item);
}
