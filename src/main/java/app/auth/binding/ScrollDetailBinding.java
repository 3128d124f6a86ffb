/*
 * Wraps a ScrollView-rooted detail layout containing two buttons, a divider, title, subtitle and
 * body texts, and an info box. It also holds two included sections, top and bottom, each exposed
 * through an ImageTwoTextBinding. inflate builds it from AuthLayouts.scrollDetail and passes the
 * root to bind. bind checks every id in a fixed order, wraps each included section as soon as it
 * is found, and throws with the resource name of the first view it cannot locate, so a partly
 * filled instance is never built.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CoopButton actionButton;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Both this field and bottomSection use the same binding type, each bound to a different
     * included view.
     */
    @NonNull
    public final ImageTwoTextBinding topSection;

    @NonNull
    public final CoopTextView titleText;

    @NonNull
    public final CoopInfoBoxNew infoBox;

    @NonNull
    public final CoopTextView subtitleText;

    @NonNull
    public final CoopTextView bodyText;

    @NonNull
    public final CoopButton submitButton;

    @NonNull
    public final ImageTwoTextBinding bottomSection;

    private ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull CoopButton actionButton,
                                @NonNull View dividerView, @NonNull ImageTwoTextBinding topSection,
                                @NonNull CoopTextView titleText, @NonNull CoopInfoBoxNew infoBox,
                                @NonNull CoopTextView subtitleText, @NonNull CoopTextView bodyText,
                                @NonNull CoopButton submitButton, @NonNull ImageTwoTextBinding bottomSection) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.topSection = topSection;
        this.titleText = titleText;
        this.infoBox = infoBox;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.submitButton = submitButton;
        this.bottomSection = bottomSection;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating against parent without attaching supplies layout parameters and makes inflate
        // return the inflated root. attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(AuthLayouts.scrollDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id assignment comes before its lookup, so breaking out of the labelled block leaves
        // id naming the missing view.
        missingId: {
            id = AuthResourceIds.detailActionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Uses the shared AuthResourceIds.divider id, which ScrollErrorFormBinding also looks
            // up.
            id = AuthResourceIds.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AuthResourceIds.detailTopSection;
            View topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            // The top section is bound here, before the remaining lookups. Any failure raised
            // inside ImageTwoTextBinding.bind therefore surfaces ahead of a later missing view in
            // this layout.
            ImageTwoTextBinding binding_topSection = ImageTwoTextBinding.bind(topSection);

            id = AuthResourceIds.detailTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.detailInfoBox;
            CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = AuthResourceIds.detailSubtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AuthResourceIds.detailBodyText;
            CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = AuthResourceIds.detailSubmitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = AuthResourceIds.detailBottomSection;
            View bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            // Same wrapping for the bottom section; the two nested bindings are separate objects
            // over separate views.
            ImageTwoTextBinding binding_bottomSection = ImageTwoTextBinding.bind(bottomSection);

            // The root cast throws ClassCastException if the root is not a ScrollView.
            return new ScrollDetailBinding((ScrollView) rootView, actionButton, dividerView,
                    binding_topSection, titleText, infoBox, subtitleText, bodyText, submitButton,
                    binding_bottomSection);
        }
        // Reached only after a break, with id holding the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
