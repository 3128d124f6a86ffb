/*
 * Exposes an ItemTypeListener and a ListBinder through two getters; no implementation is given
 * here.
 */
package app.content;

import app.bind.ListBinder;

public interface SectionProvider {
  ItemTypeListener getItemListener();

  ListBinder getItemSource();
}
