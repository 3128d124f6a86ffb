package ui.emoji;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts a text's selection back where it was after its emojis were processed.
 */
final class EmojiSelectionHelper {
    private EmojiSelectionHelper() {
    }

    /** A negative end is left out; with both negative the selection is left as it is. */
    static void updateSelection(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
