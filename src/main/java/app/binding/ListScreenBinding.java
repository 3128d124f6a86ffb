/*
 * Gives typed access to the ten child views of the list screen layout and to its ScrollView root.
 * inflate builds LayoutIds.listScreen and always hands the result to bind. bind resolves each
 * child in a fixed order and throws on the first missing one, so every public field of a returned
 * binding is non-null. Instances hold views only, with no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListScreenBinding implements ViewBinding {
    public final CardView card;
    public final LinearLayout container;
    /**
     * Typed as plain View, so any view class placed at listDivider satisfies the lookup.
     */
    public final View divider;
    public final RecyclerView list;
    public final CoopTextView message;
    public final CoopButton primaryButton;
    /**
     * The layout's top view, cast from the view given to bind and never looked up by id.
     */
    private final ScrollView root;
    public final CoopButton secondaryButton;
    public final CoopCheckbox checkbox;
    public final CoopTextView title;
    public final CoopTextView subtitle;

    /**
     * Private so that only bind creates instances; the parameters follow bind's lookup order, not
     * the field declarations, so keep both lists aligned when adding a view.
     */
    private ListScreenBinding(ScrollView root, CoopButton primaryButton,
            View divider, LinearLayout container, CoopCheckbox checkbox,
            CoopTextView title, CardView card, CoopTextView subtitle,
            CoopTextView message, RecyclerView list,
            CoopButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.container = container;
        this.checkbox = checkbox;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
        this.message = message;
        this.list = list;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Checks primaryButton first and secondaryButton last, updating id before each lookup so the
     * exception names the view that failed. For example, a layout lacking only listRecycler passes
     * eight checks and then reports listRecycler.
     */
    public static ListScreenBinding bind(View view) {
        int id = ResourceIds.listPrimaryButton;
        CoopButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.listDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ResourceIds.listContainer;
                LinearLayout container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = ResourceIds.listCheckbox;
                    CoopCheckbox checkbox = ViewBindings.findChildViewById(view, id);
                    if (checkbox != null) {
                        id = ResourceIds.listTitle;
                        CoopTextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            id = ResourceIds.listCard;
                            CardView card = ViewBindings.findChildViewById(view, id);
                            if (card != null) {
                                id = ResourceIds.listSubtitle;
                                CoopTextView subtitle = ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {
                                    id = ResourceIds.listMessage;
                                    CoopTextView message = ViewBindings.findChildViewById(view, id);
                                    if (message != null) {
                                        id = ResourceIds.listRecycler;
                                        RecyclerView list = ViewBindings.findChildViewById(view, id);
                                        if (list != null) {
                                            id = ResourceIds.listSecondaryButton;
                                            CoopButton secondaryButton = ViewBindings.findChildViewById(view, id);
                                            if (secondaryButton != null) {
                                                // The ScrollView cast happens only after all ten
                                                // lookups succeed, so a wrong root type surfaces as
                                                // ClassCastException rather than as a missing view.
                                                return new ListScreenBinding((ScrollView) view,
                                                        primaryButton,
                                                        divider,
                                                        container,
                                                        checkbox,
                                                        title,
                                                        card,
                                                        subtitle,
                                                        message,
                                                        list,
                                                        secondaryButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its resource name for
        // the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the returned view is the layout root bind expects, then adds
     * it to parent only when attachToParent is true; parent must be non-null in that case.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(view1);
        }
        return bind(view1);
    }

    /**
     * Narrows the ViewBinding root type to ScrollView.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
