/*
 * Binds a long form layout: three outlined input containers, cancel, save and delete buttons,
 * several texts, row layouts, an icon, a flag image and a country spinner. bind resolves the views
 * in a single nested chain of seventeen lookups plus one cast of the root. It returns a binding
 * only when every lookup succeeds; the first null ends the chain and is reported by name in a
 * NullPointerException. There is no inflate here, so callers pass an already-inflated view that
 * must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;

// View binding for a form with outlined inputs, a spinner and buttons.
public final class FormOutlineBinding implements ViewBinding {
    public final CoopInputContainerWithOutline nameInput;
    public final CoopButton cancelButton;
    public final CoopButton saveButton;
    public final CoopButton deleteButton;
    public final CoopInputContainerWithOutline emailInput;
    public final CoopInputContainerWithOutline phoneInput;
    public final CoopTextView titleText;
    /**
     * firstRow, secondRow and fourthRow are child layouts found by ID, unlike thirdRow, which is
     * the root itself.
     */
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final CoopTextView hintText;
    public final AppCompatImageView iconImage;
    // Same view as the root layout.
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final CoopTextView errorText;
    public final Spinner countrySpinner;
    public final ImageView flagImage;
    public final CoopTextView helpText;
    public final CoopTextView footnoteText;
    /**
     * root and thirdRow hold the same object, so getRoot() and thirdRow return the same view.
     */
    private final ConstraintLayout root;

    /**
     * There are nineteen parameters, with root first; bind passes the root cast twice, as root and
     * as thirdRow. The order here must match bind's call argument for argument. Adjacent
     * parameters often share a type (the three buttons, the three inputs), so a swap would compile
     * without error.
     */
    private FormOutlineBinding(ConstraintLayout root, CoopInputContainerWithOutline nameInput, CoopButton cancelButton, CoopButton saveButton, CoopButton deleteButton, CoopInputContainerWithOutline emailInput, CoopInputContainerWithOutline phoneInput, CoopTextView titleText, ConstraintLayout firstRow, ConstraintLayout secondRow, CoopTextView hintText, AppCompatImageView iconImage, ConstraintLayout thirdRow, ConstraintLayout fourthRow, CoopTextView errorText, Spinner countrySpinner, ImageView flagImage, CoopTextView helpText, CoopTextView footnoteText) {
        this.root = root;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.errorText = errorText;
        this.countrySpinner = countrySpinner;
        this.flagImage = flagImage;
        this.helpText = helpText;
        this.footnoteText = footnoteText;
    }

    /**
     * The lookups run in a fixed order, and each one sits inside the previous null check, so later
     * views are searched only once earlier ones exist. For example, a layout missing both
     * phone_input and help_text fails at phone_input, the sixth lookup, and only that ID appears
     * in the message.
     */
    public static FormOutlineBinding bind(View view) {
        int id = ResourceIds.name_input;
        // The type of each local decides the cast applied to findChildViewById's generic result. A
        // view that is present under name_input but is of another class fails with
        // ClassCastException, not with the missing-view message.
        CoopInputContainerWithOutline nameInput = ViewBindings.findChildViewById(view, id);
        if (nameInput != null) {
            id = ResourceIds.cancel_button;
            CoopButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = ResourceIds.save_button;
                CoopButton saveButton = ViewBindings.findChildViewById(view, id);
                if (saveButton != null) {
                    // deleteButton is looked up under main_button, the same ID that
                    // RadioOptionsBinding uses for its submit button.
                    id = ResourceIds.main_button;
                    CoopButton deleteButton = ViewBindings.findChildViewById(view, id);
                    if (deleteButton != null) {
                        id = ResourceIds.email_input;
                        CoopInputContainerWithOutline emailInput = ViewBindings.findChildViewById(view, id);
                        if (emailInput != null) {
                            id = ResourceIds.phone_input;
                            CoopInputContainerWithOutline phoneInput = ViewBindings.findChildViewById(view, id);
                            if (phoneInput != null) {
                                id = ResourceIds.form_title_text;
                                CoopTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ResourceIds.first_row;
                                    ConstraintLayout firstRow = ViewBindings.findChildViewById(view, id);
                                    if (firstRow != null) {
                                        id = ResourceIds.second_row;
                                        ConstraintLayout secondRow = ViewBindings.findChildViewById(view, id);
                                        if (secondRow != null) {
                                            id = ResourceIds.hint_text;
                                            CoopTextView hintText = ViewBindings.findChildViewById(view, id);
                                            if (hintText != null) {
                                                id = ResourceIds.form_icon;
                                                AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
                                                if (iconImage != null) {
                                                    // thirdRow is the root view cast, not a child
                                                    // lookup, so it can never appear in the error
                                                    // message. A root that is not a ConstraintLayout
                                                    // throws ClassCastException here, after eleven
                                                    // lookups have already succeeded.
                                                    ConstraintLayout thirdRow = (ConstraintLayout) view;
                                                    id = ResourceIds.fourth_row;
                                                    ConstraintLayout fourthRow = ViewBindings.findChildViewById(view, id);
                                                    if (fourthRow != null) {
                                                        id = ResourceIds.error_text;
                                                        CoopTextView errorText = ViewBindings.findChildViewById(view, id);
                                                        if (errorText != null) {
                                                            id = ResourceIds.country_spinner;
                                                            Spinner countrySpinner = ViewBindings.findChildViewById(view, id);
                                                            if (countrySpinner != null) {
                                                                id = ResourceIds.flag_image;
                                                                ImageView flagImage = ViewBindings.findChildViewById(view, id);
                                                                if (flagImage != null) {
                                                                    id = ResourceIds.help_text;
                                                                    CoopTextView helpText = ViewBindings.findChildViewById(view, id);
                                                                    if (helpText != null) {
                                                                        id = ResourceIds.footnote_text;
                                                                        CoopTextView footnoteText = ViewBindings.findChildViewById(view, id);
                                                                        if (footnoteText != null) {
                                                                            return new FormOutlineBinding(thirdRow, nameInput, cancelButton, saveButton, deleteButton, emailInput, phoneInput, titleText, firstRow, secondRow, hintText, iconImage, thirdRow, fourthRow, errorText, countrySpinner, flagImage, helpText, footnoteText);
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
                    }
                }
            }
        }
        // Falling out of any nested if lands here with id set to the lookup that returned null.
        // For example, it is flag_image when every view up to the spinner was found.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
