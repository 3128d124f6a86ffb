/*
 * Contract for a validated text field: raw change events, error messages, text with an error flag,
 * hints, and ValidationResult publication.
 */
package app.common.listeners;

import com.meldenia.coopcore.model.ValidationResult;

public interface ValidatedTextWatcher {
    void onTextChanged(CharSequence s, int start, int before, int count);
    void publishError(String msg);
    void setText(String text, boolean isError);
    void setHint(String hint);
    void publishValidation(ValidationResult success);
}
