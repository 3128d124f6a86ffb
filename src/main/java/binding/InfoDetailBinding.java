/*
 * Binds the info_detail layout, holding nine views: text fields for amount, date, title, subtitle,
 * status and note, plus an info box, a scroll view and a content layout. inflate builds the tree,
 * and bind resolves each view in a fixed order that differs from the constructor's argument order.
 * The binding is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first ID that was not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class InfoDetailBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextView amountText;
    public final CoopTextView dateText;
    public final LinearLayout contentLayout;
    public final CoopTextView noteText;
    public final CoopInfoBoxNew infoBox;
    public final ScrollView scrollView;
    public final CoopTextView statusText;
    public final CoopTextView subtitleText;
    public final CoopTextView titleText;

    private InfoDetailBinding(ConstraintLayout rootView, CoopTextView amountText, CoopTextView dateText, LinearLayout contentLayout, CoopTextView noteText, CoopInfoBoxNew infoBox, ScrollView scrollView, CoopTextView statusText, CoopTextView subtitleText, CoopTextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.infoBox = infoBox;
        this.scrollView = scrollView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so a given parent only supplies layout params; the view is added
        // with addView when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoDetailBinding bind(View rootView) {
        // id is updated before each lookup, so the error names the failing view; for example, if
        // amountText, dateText and infoBox exist but infoSubtitleText does not, id is
        // R.id.infoSubtitleText and no later view is searched.
        int id = R.id.amountText;
        CoopTextView amountText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
        if (amountText != null) {
            id = R.id.dateText;
            CoopTextView dateText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
                id = R.id.infoBox;
                CoopInfoBoxNew infoBox = (CoopInfoBoxNew) ViewBindings.findChildViewById(rootView, id);
                if (infoBox != null) {
                    // subtitleText and titleText come from the IDs infoSubtitleText and
                    // infoTitleText.
                    id = R.id.infoSubtitleText;
                    CoopTextView subtitleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.infoTitleText;
                        CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                // findChildViewById searches every child of the root along with
                                // its descendants, so contentLayout is found even when it sits
                                // inside the scroll view.
                                id = R.id.contentLayout;
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.statusText;
                                    CoopTextView statusText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.noteText;
                                        CoopTextView noteText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (noteText != null) {
                                            // Arguments are passed in constructor order, not
                                            // lookup order; the root is cast only here, after all
                                            // nine views are found.
                                            return new InfoDetailBinding((ConstraintLayout) rootView, amountText, dateText, contentLayout, noteText, infoBox, scrollView, statusText, subtitleText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
