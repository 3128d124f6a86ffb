/*
 * Binds a form layout with a ScrollView root, holding an error box, a logo, a submit button, an
 * included card section and two radio groups with their custom radio buttons. inflate() loads
 * LayoutIds.radioForm, optionally adds the root to a parent, and calls bind(). bind() resolves
 * fourteen ids one after another, throws a NullPointerException naming the first one that is
 * missing, casts each view explicitly, and wraps the options section in a CardActionBinding. The
 * binding only holds references; selection state and error display are handled by whoever uses it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

/**
 * Klasa powiązania widoków dla layoutu formularza z przyciskami radiowymi.
 */
public final class RadioFormBinding2 implements ViewBinding {
    /**
     * The root passed to bind(), cast to ScrollView and returned by getRoot().
     */
    private final ScrollView rootScroll;
    public final CoopErrorBox errorBox;
    public final ImageView logoImage;
    public final ConstraintLayout formLayout;
    public final CoopButton submitButton;
    /**
     * Nested binding for an included sub-layout, not a plain view; its inner views are reached
     * through this object.
     */
    public final CardActionBinding optionsSection;
    /**
     * optionOne, optionTwo, choiceOne and choiceTwo are each looked up by their own id; bind()
     * does not check which RadioGroup contains them.
     */
    public final CoopCustomRadioButton optionOne;
    public final RadioGroup optionGroup;
    public final CoopCustomRadioButton optionTwo;
    public final CoopTextView captionText;
    public final CoopTextView hintText;
    public final RadioGroup secondGroup;
    public final ConstraintLayout secondLayout;
    public final CoopCustomRadioButton choiceOne;
    public final CoopCustomRadioButton choiceTwo;

    /**
     * Only bind() calls this constructor. Four parameters share the custom radio button type and
     * two share RadioGroup, so swapped arguments would still compile.
     */
    private RadioFormBinding2(ScrollView rootScroll,
                             CoopErrorBox errorBox,
                             ImageView logoImage,
                             ConstraintLayout formLayout,
                             CoopButton submitButton,
                             CardActionBinding optionsSection,
                             CoopCustomRadioButton optionOne,
                             RadioGroup optionGroup,
                             CoopCustomRadioButton optionTwo,
                             CoopTextView captionText,
                             CoopTextView hintText,
                             RadioGroup secondGroup,
                             ConstraintLayout secondLayout,
                             CoopCustomRadioButton choiceOne,
                             CoopCustomRadioButton choiceTwo) {
        this.rootScroll = rootScroll;
        this.errorBox = errorBox;
        this.logoImage = logoImage;
        this.formLayout = formLayout;
        this.submitButton = submitButton;
        this.optionsSection = optionsSection;
        this.optionOne = optionOne;
        this.optionGroup = optionGroup;
        this.optionTwo = optionTwo;
        this.captionText = captionText;
        this.hintText = hintText;
        this.secondGroup = secondGroup;
        this.secondLayout = secondLayout;
        this.choiceOne = choiceOne;
        this.choiceTwo = choiceTwo;
    }

    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView root; it is the same object that inflate() adds to the parent.
        return rootScroll;
    }

    /**
     * Wiąże layout na podstawie widoku root.
     */
    public static RadioFormBinding2 bind(View root) {
        View errorBoxView = ViewBindings.findChildViewById(root, ResourceIds.errorBox);
        // Each id follows the same steps: null check with a message built from getResourceName,
        // then an explicit cast to the declared type.
        if (errorBoxView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.errorBox)));
        }
        // Cast after the null check; a view of another class under ResourceIds.errorBox throws a
        // ClassCastException here.
        CoopErrorBox errorBox = (CoopErrorBox) errorBoxView;

        View logoImageView = ViewBindings.findChildViewById(root, ResourceIds.logoImage);
        if (logoImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.logoImage)));
        }
        ImageView logoImage = (ImageView) logoImageView;

        View formLayoutView = ViewBindings.findChildViewById(root, ResourceIds.formLayout);
        if (formLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.formLayout)));
        }
        ConstraintLayout formLayout = (ConstraintLayout) formLayoutView;

        View submitButtonView = ViewBindings.findChildViewById(root, ResourceIds.submitButton);
        if (submitButtonView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.submitButton)));
        }
        CoopButton submitButton = (CoopButton) submitButtonView;

        View optionsSectionView = ViewBindings.findChildViewById(root, ResourceIds.optionsSection);
        if (optionsSectionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.optionsSection)));
        }
        // Unlike the plain views, this one is wrapped by CardActionBinding.bind, which receives
        // only a view that has passed the null check.
        CardActionBinding optionsSection = CardActionBinding.bind(optionsSectionView);

        View optionOneView = ViewBindings.findChildViewById(root, ResourceIds.optionOne);
        if (optionOneView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.optionOne)));
        }
        // optionOne is looked up before its group, so a missing button is reported ahead of a
        // missing optionGroup.
        CoopCustomRadioButton optionOne = (CoopCustomRadioButton) optionOneView;

        View optionGroupView = ViewBindings.findChildViewById(root, ResourceIds.optionGroup);
        if (optionGroupView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.optionGroup)));
        }
        // Cast to the platform RadioGroup; group and buttons are stored independently, with no
        // check that they are nested.
        RadioGroup optionGroup = (RadioGroup) optionGroupView;

        View optionTwoView = ViewBindings.findChildViewById(root, ResourceIds.optionTwo);
        if (optionTwoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.optionTwo)));
        }
        CoopCustomRadioButton optionTwo = (CoopCustomRadioButton) optionTwoView;

        View captionTextView = ViewBindings.findChildViewById(root, ResourceIds.captionText);
        if (captionTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.captionText)));
        }
        CoopTextView captionText = (CoopTextView) captionTextView;

        View hintTextView = ViewBindings.findChildViewById(root, ResourceIds.hintText);
        if (hintTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.hintText)));
        }
        CoopTextView hintText = (CoopTextView) hintTextView;

        View secondGroupView = ViewBindings.findChildViewById(root, ResourceIds.secondGroup);
        if (secondGroupView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.secondGroup)));
        }
        // The second RadioGroup is resolved after both caption and hint text, matching the field
        // order.
        RadioGroup secondGroup = (RadioGroup) secondGroupView;

        View secondLayoutView = ViewBindings.findChildViewById(root, ResourceIds.secondLayout);
        if (secondLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.secondLayout)));
        }
        ConstraintLayout secondLayout = (ConstraintLayout) secondLayoutView;

        View choiceOneView = ViewBindings.findChildViewById(root, ResourceIds.choiceOne);
        if (choiceOneView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.choiceOne)));
        }
        // choiceOne and choiceTwo are the last ids checked, so they are reported missing only when
        // every earlier view is present.
        CoopCustomRadioButton choiceOne = (CoopCustomRadioButton) choiceOneView;

        View choiceTwoView = ViewBindings.findChildViewById(root, ResourceIds.choiceTwo);
        if (choiceTwoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.choiceTwo)));
        }
        CoopCustomRadioButton choiceTwo = (CoopCustomRadioButton) choiceTwoView;

        // The root is cast to ScrollView only after all child lookups succeed, so a wrong root
        // class is detected last.
        return new RadioFormBinding2((ScrollView) root, errorBox, logoImage, formLayout, submitButton,
                optionsSection, optionOne, optionGroup, optionTwo, captionText, hintText, secondGroup,
                secondLayout, choiceOne, choiceTwo);
    }

    /**
     * Inflatuje layout i opakowuje na nowy obiekt powiązania.
     */
    public static RadioFormBinding2 inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates LayoutIds.radioForm with attachToRoot false; parent, if given, only supplies
        // layout params.
        View root = inflater.inflate(LayoutIds.radioForm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, and adds the root before
            // bind() runs.
            parent.addView(root);
        }
        // A missing id makes this throw even though the view may already have been added to
        // parent.
        return bind(root);
    }
}
