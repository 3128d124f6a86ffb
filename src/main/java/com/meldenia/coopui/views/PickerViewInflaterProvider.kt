/*
 * Supplies a LayoutInflater built from the picker view's context each time the callback is
 * invoked.
 */
package com.meldenia.coopui.views

import android.view.LayoutInflater
import callbacks.Callback

private class PickerViewInflaterProvider(
    private val pickerView: CoopPickerView
) : Callback<LayoutInflater> {

    override fun invoke(): LayoutInflater {
        return LayoutInflater.from(pickerView.context)
    }
}
