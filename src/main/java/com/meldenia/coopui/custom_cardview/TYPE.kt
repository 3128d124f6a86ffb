/*
 * Four card kinds, each holding a private integer code.
 */
package com.meldenia.coopui.custom_cardview

enum class TYPE(private var code : Int) {
    DEBIT(0),
    CREDIT(1),
    MEMBER_CREDIT(2),
    GOLD_CREDIT(3);

    companion object
}
