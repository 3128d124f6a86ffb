/*
 * Connects edits in a CoopSearchInputContainer's text field back to the container. Each change
 * first revalidates the container and then is forwarded to its listener, if one is set. After each
 * edit, the listener also gets the full text and whether it passes the container's validation.
 */
package com.meldenia.coopui.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.format.Validator;

public final class CoopSearchInputContainerTextWatcher implements android.text.TextWatcher {

    private final CoopSearchInputContainer container;

    CoopSearchInputContainerTextWatcher(CoopSearchInputContainer container) {
        this.container = container;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Revalidation runs before the listener is notified, so the listener sees the container's
        // updated state.
        CoopSearchInputContainer.revalidate(container);
        var listener = container.getListener();
        if (listener != null) {
            listener.onTextChanged(charSequence, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        var listener = container.getListener();
        if (listener == null) {
            return;
        }
        // String.valueOf on a null Editable gives the text "null" rather than throwing.
        var text = String.valueOf(editable);

        // Stays false when the container has no validation or the validator returns null, so the
        // listener treats the text as invalid in those cases.
        boolean isValid = false;
        var validation = container.getValidation();
        if (validation != null) {
            var res = Validator.DefaultImpls.isValid(
                    container,
                    validation,
                    String.valueOf(container.getTextInputEditText().getText()),
                    null
            );
            if (res != null) {
                isValid = res.isValidationStatus();
            }
        }

        listener.setText(text, isValid);
    }
}
