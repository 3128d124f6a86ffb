/*
 * Two callbacks an implementer receives: the session resumed, or the session ended toward mobile
 * banking.
 */
package com.meldenia.coopcomponents.open_banking;

public interface ObieSessionListener {
    void onObieSessionResumed();
    void onObieSessionEndedGoToMobileBanking();
}
