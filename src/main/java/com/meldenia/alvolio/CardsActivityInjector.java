/*
 * Declares the one callback that injects dependencies into a CardsActivity.
 */
package com.meldenia.alvolio;

public interface CardsActivityInjector {

    void injectCardsActivity(CardsActivity toInject);
}
