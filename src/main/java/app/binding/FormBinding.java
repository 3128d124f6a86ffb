/*
 * Gives typed access to the thirteen looked-up child views of the form layout and to its
 * ScrollView root. inflate creates the layout from LayoutIds.form, optionally attaches it, and
 * always ends in bind. bind resolves each child by id in a fixed order and throws on the first one
 * missing, so a returned binding has no null view fields. The object holds the views only and
 * keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FormBinding implements ViewBinding {
    /**
     * Public final view fields are filled once by the constructor; each one has passed a null
     * check in bind before the binding exists.
     */
    public final CoopInputContainerWithOutline amountField;
    public final Spinner accountSpinner;
    public final CoopTextView label;
    public final ConstraintLayout detailsLayout;
    public final CoopInputContainerWithOutline referenceField;
    public final CoopErrorBox errorBox;
    public final CoopInputContainerWithOutline recipientField;
    public final CoopButton continueButton;
    public final CoopButton cancelButton;
    public final ScrollView scrollView;
    public final ImageView icon;
    public final CoopInputContainerWithOutline dateField;
    public final ConstraintLayout formLayout;
    /**
     * Same object as scrollView: bind passes the inflated view for both parameters.
     */
    private final ScrollView root;
    public final CoopInputContainerWithOutline notesField;

    /**
     * Private so that only bind constructs instances; the parameter order follows bind's lookup
     * order rather than the field list, so keep the call in bind matching this list when adding a
     * view.
     */
    private FormBinding(ScrollView root,
            CoopInputContainerWithOutline amountField,
            ConstraintLayout formLayout,
            Spinner accountSpinner,
            CoopTextView label,
            CoopErrorBox errorBox,
            CoopInputContainerWithOutline recipientField,
            ConstraintLayout detailsLayout,
            CoopInputContainerWithOutline referenceField,
            CoopButton continueButton,
            CoopButton cancelButton,
            ScrollView scrollView,
            ImageView icon,
            CoopInputContainerWithOutline dateField,
            CoopInputContainerWithOutline notesField) {
        this.root = root;
        this.amountField = amountField;
        this.formLayout = formLayout;
        this.accountSpinner = accountSpinner;
        this.label = label;
        this.errorBox = errorBox;
        this.recipientField = recipientField;
        this.detailsLayout = detailsLayout;
        this.referenceField = referenceField;
        this.continueButton = continueButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.icon = icon;
        this.dateField = dateField;
        this.notesField = notesField;
    }

    /**
     * Each lookup sits inside the previous one's non-null branch, and id is reassigned just before
     * every lookup, so when a check fails id still holds the missing view's id. For example, if
     * amountField and formLayout resolve but accountSpinner does not, the branches stop there and
     * the exception reports formAccountSpinner.
     */
    public static FormBinding bind(View view) {
        int id = ResourceIds.formAmountField;
        // findChildViewById returns null rather than throwing when no child has the id, which is
        // why every result is checked before the next lookup.
        CoopInputContainerWithOutline amountField = ViewBindings.findChildViewById(view, id);
        if (amountField != null) {
            id = ResourceIds.formLayout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(view, id);
            if (formLayout != null) {
                id = ResourceIds.formAccountSpinner;
                Spinner accountSpinner = ViewBindings.findChildViewById(view, id);
                if (accountSpinner != null) {
                    id = ResourceIds.formLabel;
                    CoopTextView label = ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        id = ResourceIds.formErrorBox;
                        CoopErrorBox errorBox = ViewBindings.findChildViewById(view, id);
                        if (errorBox != null) {
                            id = ResourceIds.formRecipientField;
                            CoopInputContainerWithOutline recipientField = ViewBindings.findChildViewById(view, id);
                            if (recipientField != null) {
                                id = ResourceIds.formDetailsLayout;
                                ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id);
                                if (detailsLayout != null) {
                                    id = ResourceIds.formReferenceField;
                                    CoopInputContainerWithOutline referenceField = ViewBindings.findChildViewById(view, id);
                                    if (referenceField != null) {
                                        id = ResourceIds.formContinueButton;
                                        CoopButton continueButton = ViewBindings.findChildViewById(view, id);
                                        if (continueButton != null) {
                                            id = ResourceIds.formCancelButton;
                                            CoopButton cancelButton = ViewBindings.findChildViewById(view, id);
                                            if (cancelButton != null) {
                                                // The root is cast instead of looked up; a root that
                                                // is not a ScrollView throws ClassCastException
                                                // here, before icon, dateField and notesField are
                                                // checked.
                                                ScrollView scrollView = (ScrollView) view;
                                                id = ResourceIds.formIcon;
                                                ImageView icon = ViewBindings.findChildViewById(view, id);
                                                if (icon != null) {
                                                    id = ResourceIds.formDateField;
                                                    CoopInputContainerWithOutline dateField = ViewBindings.findChildViewById(view, id);
                                                    if (dateField != null) {
                                                        id = ResourceIds.formNotesField;
                                                        CoopInputContainerWithOutline notesField = ViewBindings.findChildViewById(view, id);
                                                        if (notesField != null) {
                                                            return new FormBinding((ScrollView) view,
                                                                    amountField,
                                                                    formLayout,
                                                                    accountSpinner,
                                                                    label,
                                                                    errorBox,
                                                                    recipientField,
                                                                    detailsLayout,
                                                                    referenceField,
                                                                    continueButton,
                                                                    cancelButton,
                                                                    scrollView,
                                                                    icon,
                                                                    dateField,
                                                                    notesField);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the returned view is this layout's own root, which bind
     * needs, while parent still supplies layout params. The view is then added by hand only when
     * attachToParent is true, and parent must be non-null in that case.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(view1);
        }
        // bind runs after any addView, so a missing view throws with the view already attached to
        // parent.
        return bind(view1);
    }

    /**
     * Narrows ViewBinding's return type to ScrollView.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
