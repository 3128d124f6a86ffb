/*
 * Supplies a LayoutInflater built from the error box's context each time the callback is invoked.
 */
package com.meldenia.coopui.views

import android.view.LayoutInflater
import callbacks.Callback

private class ErrorBoxInflaterProvider(
    private val errorBox: CoopErrorBox
) : Callback<LayoutInflater> {

    override fun invoke(): LayoutInflater {
        return LayoutInflater.from(errorBox.context)
    }
}
