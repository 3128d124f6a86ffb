/*
 * getTransformation feeds the wrapped method's output, if any, into EmojiCompat.process, but only
 * once emoji data has loaded. onFocusChanged does nothing except forward to the wrapped method.
 */
package ui.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * TransformationMethod which loads EmojiSpans in the input, used for transforming the text in
 * TextView before setting it. The wrapped TransformationMethod, if any, is applied first.
 */
class EmojiTransformationMethod implements TransformationMethod {
    /**
     * May be null; every use checks for null first.
     */
    private final TransformationMethod wrapped;

    EmojiTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    public TransformationMethod getWrapped() {
        return wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is returned as is, so neither the wrapped method nor
        // EmojiCompat runs.
        if (view.isInEditMode()) {
            return source;
        }
        // The wrapped method runs first, so EmojiCompat sees its result, not the raw source.
        if (wrapped != null) {
            source = wrapped.getTransformation(source, view);
        }
        // A null result passes through unchanged. In any load state other than succeeded, the text
        // is returned without emoji processing.
        if (source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            source = EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes have no effect here.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

}
