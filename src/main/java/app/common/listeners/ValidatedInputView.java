package app.common.listeners;

import com.meldenia.coopcore.model.ValidationResult;

/**
 * Same shape as ValidatedTextWatcher, but it uses the showError and showValidation names.
 */
public interface ValidatedInputView {
    void onTextChanged(CharSequence s, int start, int before, int count);
    void showError(String errorMessage);
    /** The text after each change, with whether it passes the field's rules; it reaches afterTextChanged. */
    default void setText(String text, boolean repeatLast) {
        afterTextChanged(text);
    }

    default void afterTextChanged(String text) {
    }

    /** The field's text as it gains or loses the focus. */
    default void onFocusChanged(String text, boolean hasFocus) {
    }
    default void setHint(String hint) {
    }

    /** The same call under the name the input views make it; it reaches setHint. */
    default void showHint(String hint) {
        setHint(hint);
    }
    void showValidation(ValidationResult validationResult);
}
