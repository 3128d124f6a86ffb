/*
 * Callback interface that hands over a clicked View together with its SectionItemType.
 */
package app.content;

import android.view.View;

public interface ItemTypeListener {
  void onItemClick(View view, SectionItemType itemType);
}
