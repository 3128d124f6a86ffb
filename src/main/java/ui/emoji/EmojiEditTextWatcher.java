package ui.emoji;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * TextWatcher for EditText. As user inputs text, matching emojis will replaced with emoji
 * compat spans.
 */
final class EmojiEditTextWatcher implements TextWatcher {
    /**
     * When false, emojis are not processed while EmojiCompat is not configured.
     */
    private final boolean skipNotInitialized;

    /**
     * The EditText whose text is processed.
     */
    private final EditText editText;

    /**
     * Max emoji count to process.
     */
    // default to no max limit
    private int maxEmojiCount = Integer.MAX_VALUE;

    /**
     * Flags passed to EmojiCompat when processing.
     */
    private int emojiFlags = 0;

    /**
     * When EmojiCompat is not active, we set up an init callback.
     */
    private EmojiInitCallback initCallback;

    /**
     * Set this flag to false to stop processing emojis
     *
     * default is enabled
     */
    private boolean enabled;

    /**
     * defaultEnabled is stored in skipNotInitialized. When it is false, edits are ignored until
     * EmojiCompat is configured. When it is true, edits reach EmojiCompat.get() either way.
     * Processing itself always starts enabled.
     */
    EmojiEditTextWatcher(EditText editText, boolean defaultEnabled) {
        this.editText = editText;
        skipNotInitialized = defaultEnabled;
        enabled = true;
    }

    /**
     * Perform the refresh emoji in the passed EditText with passed <code>loadState</code>.
     *
     * @param loadState state used to decide how much emoji renderer is ready. Only
     *                  {@link EmojiCompat#LOAD_STATE_SUCCEEDED} refreshes the text.
     */
    static void refreshEmojis(final EditText editText, final int loadState) {
        // A load state other than success does nothing, and so does a null view (for example, a
        // weak reference cleared before the init callback runs).
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null) {
            return;
        }

        // Only an attached view is reprocessed. The selection is read before processing and
        // restored after it, so the cursor stays where the user left it.
        if (editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();

            // hold the selection position
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);

            // update the emojis inside the content
            EmojiCompat.get().process(editable);

            // re-update the cursor position to the same place
            EmojiSelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    /**
     * Skip when disabled, or when EmojiCompat is not configured and the watcher was built with
     * defaultEnabled false.
     */
    private boolean shouldSkip() {
        return !enabled || (!skipNotInitialized && !EmojiCompat.isConfigured());
    }

    /**
     * Created once and reused, so every registration and the unregister in setEnabled refer to the
     * same callback object.
     */
    EmojiInitCallback getInitCallback() {
        if (initCallback == null) {
            initCallback = new EmojiInitCallback(editText);
        }
        return initCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int lengthBefore,
            int lengthAfter) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
        // In the layout editor, and in any skipped state, the text is left exactly as typed.
        if (editText.isInEditMode() || shouldSkip()) {
            return;
        }

        // Replacing 3 chars with 1 gives before 3 and after 1, so nothing is processed. Replacing
        // 1 with 3, or an equal-length replacement, goes on to be processed.
        final boolean isAfterDeletion = before > after;

        if (isAfterDeletion) {
            // deletions are not processed
            return;
        }
        if (!(charSequence instanceof Spannable)) {
            // no way we can process if charSequence is not spannable
            return;
        }
        final EmojiCompat emojiCompat = EmojiCompat.get();
        switch (emojiCompat.getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Only the inserted range is scanned: typing 2 chars at index 5 processes 5 to 7.
                // maxEmojiCount (no limit unless set) and emojiFlags are passed as they stand.
                emojiCompat.process((Spannable) charSequence, start, start + after,
                        maxEmojiCount, emojiFlags);
                break;

            // While the fonts are not yet loaded, the init callback refreshes the whole text once
            // loading succeeds. A failed load leaves the text unprocessed.
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                emojiCompat.registerInitCallback(getInitCallback());
                break;
            default:
                //no-op
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // do nothing
    }

    /**
     * A small helper class to track the init state of the library by implementing the callback.
     */
    static class EmojiInitCallback extends EmojiCompat.InitCallback implements Runnable {
        /**
         * Weak, so a pending callback held by EmojiCompat does not keep the EditText alive.
         */
        private final Reference<EditText> editTextRef;

        EmojiInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            final EditText editText = editTextRef.get();
            if (editText == null) {
                return;
            }
            // There is no handler while the view is not attached; in that case no refresh is
            // posted.
            final Handler handler = editText.getHandler();
            if (handler == null) {
                return;
            }
            // The refresh runs on the view's handler rather than on the thread reporting
            // initialization.
            handler.post(this);
        }

        @Override
        public void run() {
            refreshEmojis(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }

    /**
     * Set enable state for this instance.
     */
    public void setEnabled(boolean enabled) {
        // Setting the current state again does nothing. Any change removes the init callback;
        // re-enabling refreshes the text at once with the current load state.
        if (this.enabled != enabled) {
            // if there is an init callback, remove it so that it no longer triggers a refresh
            if (initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(initCallback);
            }
            this.enabled = enabled;
            if (this.enabled) {
                // now enabled, refresh the contents of the EditText
                refreshEmojis(editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    /**
     * @return enabled state of the TextWatcher
     */
    public boolean isEnabled() {
        return enabled;
    }
}
