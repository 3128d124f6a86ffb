/*
 * Component contract that injects dependencies into a MoreActivity.
 */
package com.meldenia.coopdashboard.more;

public interface MoreActivityInjector {
  void injectMoreActivity( MoreActivity moreActivity);
}
