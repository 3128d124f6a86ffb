/*
 * Binds a row layout of label and value texts, a card with a button, four numbered texts, and a
 * footer with its own button. inflate creates the view from the detail_row layout, attaches it if
 * asked, and hands it to bind. bind checks the eleven child IDs in order and either returns a full
 * binding or throws for the first one that is missing. The bound view must be a ConstraintLayout,
 * which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

// View binding for a card of text rows with buttons and a footer.
public final class DetailRowBinding implements ViewBinding {
    public final ConstraintLayout rowLayout;
    public final CardView rowCard;
    public final CoopButton rowButton;
    public final CoopTextView labelText;
    public final CoopTextView valueText;
    public final CoopTextView firstText;
    public final CoopTextView secondText;
    public final CoopTextView thirdText;
    public final CoopTextView fourthText;
    public final ConstraintLayout footerLayout;
    public final CoopButton footerButton;
    private final ConstraintLayout root;

    /**
     * The parameters follow the lookup order in bind, not the field declaration order. A new view
     * must therefore be added at matching positions here and in bind's return statement. Many
     * neighbouring parameters are CoopTextView, so a swap would still compile.
     */
    private DetailRowBinding(ConstraintLayout root, CoopTextView labelText, CoopTextView valueText, ConstraintLayout rowLayout, CardView rowCard, CoopButton rowButton, CoopTextView firstText, CoopTextView secondText, CoopTextView thirdText, CoopTextView fourthText, ConstraintLayout footerLayout, CoopButton footerButton) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.rowCard = rowCard;
        this.rowButton = rowButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
    }

    /**
     * Each step overwrites id before its lookup, so the failure path reports exactly the view that
     * came back null. For example, if first, second and third texts exist but fourth_text does
     * not, the exception names fourth_text.
     */
    public static DetailRowBinding bind(View view) {
        int id = ResourceIds.label_text;
        CoopTextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = ResourceIds.value_text;
            CoopTextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                id = ResourceIds.row_layout;
                ConstraintLayout rowLayout = ViewBindings.findChildViewById(view, id);
                if (rowLayout != null) {
                    // The card is found under card_view, the same ID that CardActionBinding uses
                    // for its CardView.
                    id = ResourceIds.card_view;
                    CardView rowCard = ViewBindings.findChildViewById(view, id);
                    if (rowCard != null) {
                        id = ResourceIds.row_button;
                        CoopButton rowButton = ViewBindings.findChildViewById(view, id);
                        if (rowButton != null) {
                            id = ResourceIds.first_text;
                            CoopTextView firstText = ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = ResourceIds.second_text;
                                CoopTextView secondText = ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    id = ResourceIds.third_text;
                                    CoopTextView thirdText = ViewBindings.findChildViewById(view, id);
                                    if (thirdText != null) {
                                        id = ResourceIds.fourth_text;
                                        CoopTextView fourthText = ViewBindings.findChildViewById(view, id);
                                        if (fourthText != null) {
                                            id = ResourceIds.footer_layout;
                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                            if (footerLayout != null) {
                                                id = ResourceIds.footer_button;
                                                CoopButton footerButton = ViewBindings.findChildViewById(view, id);
                                                if (footerButton != null) {
                                                    return new DetailRowBinding((ConstraintLayout) view, labelText, valueText, rowLayout, rowCard, rowButton, firstText, secondText, thirdText, fourthText, footerLayout, footerButton);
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
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The layout is always inflated with attachToRoot false, so that a given parent still supplies
     * layout params. Attaching is then done by addView only when requested, and attachToParent
     * true needs a non-null parent. bind runs after the attach, so a missing view throws with the
     * root already added to the parent.
     */
    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
