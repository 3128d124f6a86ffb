/*
 * Binds a ConstraintLayout screen with an error box, a submit button, an icon, a message text, and
 * a RadioGroup with two custom radio options. bind looks up the children in one nested chain and
 * returns the binding only when all seven are found. The root is cast once and stored both as root
 * and as optionsLayout. There is no inflate method, so callers supply an already-inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

// View binding with an icon, a message, two radio options, an error box and a submit button.
public final class RadioOptionsBinding implements ViewBinding {
    public final CoopErrorBox errorBox;
    public final CoopButton submitButton;
    public final ImageView iconImage;
    public final CoopTextView messageText;
    public final CoopCustomRadioButton firstOption;
    // Same view as the root layout.
    public final ConstraintLayout optionsLayout;
    public final RadioGroup optionGroup;
    public final CoopCustomRadioButton secondOption;
    private final ConstraintLayout root;

    /**
     * The parameters follow bind's lookup order, with the root first. firstOption and secondOption
     * share a type, so swapping them in the call would still compile.
     */
    private RadioOptionsBinding(ConstraintLayout root, CoopErrorBox errorBox, CoopButton submitButton, ImageView iconImage, CoopTextView messageText, CoopCustomRadioButton firstOption, ConstraintLayout optionsLayout, RadioGroup optionGroup, CoopCustomRadioButton secondOption) {
        this.root = root;
        this.errorBox = errorBox;
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.firstOption = firstOption;
        this.optionsLayout = optionsLayout;
        this.optionGroup = optionGroup;
        this.secondOption = secondOption;
    }

    /**
     * The order is error box, submit button, icon, message, first option, group, second option.
     * The first option is looked up before the group, so a layout lacking both reports
     * first_option.
     */
    public static RadioOptionsBinding bind(View view) {
        int id = ResourceIds.error_box;
        CoopErrorBox errorBox = ViewBindings.findChildViewById(view, id);
        if (errorBox != null) {
            // The submit button is found under main_button, the ID that FormOutlineBinding uses
            // for its delete button.
            id = ResourceIds.main_button;
            CoopButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = ResourceIds.option_icon;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = ResourceIds.message_text;
                    CoopTextView messageText = ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        id = ResourceIds.first_option;
                        CoopCustomRadioButton firstOption = ViewBindings.findChildViewById(view, id);
                        if (firstOption != null) {
                            // The cast runs after five successful lookups. A root of another type
                            // throws ClassCastException here rather than the missing-view
                            // exception.
                            ConstraintLayout optionsLayout = (ConstraintLayout) view;
                            id = ResourceIds.option_group;
                            RadioGroup optionGroup = ViewBindings.findChildViewById(view, id);
                            if (optionGroup != null) {
                                id = ResourceIds.second_option;
                                CoopCustomRadioButton secondOption = ViewBindings.findChildViewById(view, id);
                                if (secondOption != null) {
                                    return new RadioOptionsBinding(optionsLayout, errorBox, submitButton, iconImage, messageText, firstOption, optionsLayout, optionGroup, secondOption);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only second_option is absent, id is second_option and the message names
        // it.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
