/*
 * Binds an already-inflated ScrollView-rooted view with a title, a subtitle and an action button.
 * The class offers only bind, so callers inflate the layout themselves and pass the root in.
 * Lookups run title, button, subtitle, and the first missing id is named in a
 * NullPointerException.
 */
package app.binding3;

import android.view.View;
import android.widget.ScrollView;

import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CoopButton actionButton;

    public final CoopTextView subtitleText;

    public final CoopTextView titleText;

    private SimpleTextBinding(
            ScrollView rootView,
            CoopTextView titleText,
            CoopButton actionButton,
            CoopTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SimpleTextBinding bind(View rootView) {
        // Holds the id under lookup, so the exception after a break names the missing view.
        int id;
        missingId: {
            id = ResourceIds.simpleTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.simpleActionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.simpleSubtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casts the root to ScrollView, throwing ClassCastException for any other root type.
            return new SimpleTextBinding((ScrollView) rootView, titleText, actionButton,
                    subtitleText);
        }
        // For example, if only the subtitle is absent, id is ResourceIds.simpleSubtitleText and
        // that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
