package app.common.listeners;

import com.meldenia.coopcore.model.ValidationResult;

/**
 * Same shape as ValidatedTextWatcher, but it uses the showError and showValidation names.
 */
public interface ValidatedInputView {
    void onTextChanged(CharSequence s, int start, int before, int count);
    void showError(String errorMessage);
    void setText(String text, boolean repeatLast);
    default void setHint(String hint) {
    }

    /** The same call under the name the input views make it; it reaches setHint. */
    default void showHint(String hint) {
        setHint(hint);
    }
    void showValidation(ValidationResult validationResult);
}
