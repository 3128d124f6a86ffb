/*
 * Holds the twelve child views of a ScrollView-rooted form: a title, an error box, a spinner, two
 * custom radio buttons in a radio group, a submit button and footer text. bind finds each child by
 * its resource ID in a fixed order and builds the binding only when every one is present;
 * otherwise it throws, naming the first ID not found. Both inflate overloads build the tree from
 * the form layout and go through bind, and the constructor is private, so a binding never holds a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

public final class FormWithSpinnerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ScrollView type so callers
   * need no cast.
   */
  private final ScrollView root;

  public final CoopTextView titleText;

  public final ConstraintLayout contentLayout;

  public final CoopErrorBox errorBox;

  public final ImageView iconImage;

  public final ConstraintLayout bottomLayout;

  public final CoopButton submitButton;

  public final ImageView arrowImage;

  public final Spinner spinner;

  public final CoopCustomRadioButton firstRadio;

  public final RadioGroup radioGroup;

  public final CoopCustomRadioButton secondRadio;

  public final CoopTextView footerText;

  private FormWithSpinnerBinding(final ScrollView root, final CoopTextView titleText,
      final ConstraintLayout contentLayout, final CoopErrorBox errorBox, final ImageView iconImage,
      final ConstraintLayout bottomLayout, final CoopButton submitButton,
      final ImageView arrowImage, final Spinner spinner, final CoopCustomRadioButton firstRadio,
      final RadioGroup radioGroup, final CoopCustomRadioButton secondRadio,
      final CoopTextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.errorBox = errorBox;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.arrowImage = arrowImage;
    this.spinner = spinner;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.footerText = footerText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Each lookup is nested inside the previous null check, so the search stops at the first missing
   * child and i still holds that child's ID for the message below. For example, if the title,
   * content and error box are found but iconImage is not, i equals ResourceIds.formIconImage and
   * the remaining eight lookups never run. The ScrollView cast happens only after all twelve are
   * found, so a wrong root type surfaces as ClassCastException rather than this exception.
   */
  public static FormWithSpinnerBinding bind(final View rootView) {
    int i = ResourceIds.formTitleText;
    final CoopTextView titleText = ViewBindings.findChildViewById(rootView, i);
    if (titleText != null) {
      i = ResourceIds.formContent;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
      if (contentLayout != null) {
        i = ResourceIds.formErrorBox;
        final CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, i);
        if (errorBox != null) {
          i = ResourceIds.formIconImage;
          final ImageView iconImage = ViewBindings.findChildViewById(rootView, i);
          if (iconImage != null) {
            i = ResourceIds.bottomLayout;
            final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, i);
            if (bottomLayout != null) {
              i = ResourceIds.formSubmitButton;
              final CoopButton submitButton = ViewBindings.findChildViewById(rootView, i);
              if (submitButton != null) {
                i = ResourceIds.arrowImage;
                final ImageView arrowImage = ViewBindings.findChildViewById(rootView, i);
                if (arrowImage != null) {
                  i = ResourceIds.formSpinner;
                  final Spinner spinner = ViewBindings.findChildViewById(rootView, i);
                  if (spinner != null) {
                    i = ResourceIds.firstRadio;
                    final CoopCustomRadioButton firstRadio = ViewBindings.findChildViewById(rootView, i);
                    if (firstRadio != null) {
                      i = ResourceIds.radioGroup;
                      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, i);
                      if (radioGroup != null) {
                        i = ResourceIds.secondRadio;
                        final CoopCustomRadioButton secondRadio = ViewBindings.findChildViewById(rootView, i);
                        if (secondRadio != null) {
                          i = ResourceIds.formFooterText;
                          final CoopTextView footerText = ViewBindings.findChildViewById(rootView, i);
                          if (footerText != null) {
                            // Arguments must follow the constructor's parameter order. Several
                            // views share a type, such as the two ConstraintLayouts or the two
                            // CoopCustomRadioButtons, so swapping them would still compile.
                            return new FormWithSpinnerBinding((ScrollView) rootView, titleText, contentLayout, errorBox, iconImage, bottomLayout, submitButton, arrowImage, spinner, firstRadio, radioGroup, secondRadio, footerText);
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
    // getResourceName turns the numeric ID into its resource name for the message. This line runs
    // only when one of the lookups returned null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static FormWithSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The view is added separately
    // when attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.formWithSpinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached, which leaves
   * placement to the caller.
   */
  public static FormWithSpinnerBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
