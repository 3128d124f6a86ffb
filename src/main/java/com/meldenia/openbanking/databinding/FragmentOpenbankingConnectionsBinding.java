package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_openbanking_connections. */
public final class FragmentOpenbankingConnectionsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView titleText;
    public final CoopTextView subtitleText;
    public final CoopInfoBox infoBox;
    public final CoopTextView captionText;
    public final CoopTextButton infoAndHelpLink;
    public final CoopButton primaryButton;
    public final CoopButton secondaryButton;

    private FragmentOpenbankingConnectionsBinding(ScrollView rootView, CoopTextView titleText,
            CoopTextView subtitleText, CoopInfoBox infoBox, CoopTextView captionText,
            CoopTextButton infoAndHelpLink, CoopButton primaryButton, CoopButton secondaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoBox = infoBox;
        this.captionText = captionText;
        this.infoAndHelpLink = infoAndHelpLink;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentOpenbankingConnectionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOpenbankingConnectionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_openbanking_connections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOpenbankingConnectionsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.infoAndHelpLink;
            CoopTextButton infoAndHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (infoAndHelpLink == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentOpenbankingConnectionsBinding((ScrollView) rootView, titleText,
                    subtitleText, infoBox, captionText, infoAndHelpLink, primaryButton,
                    secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
