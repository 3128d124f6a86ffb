/*
 * Binds the form layout whose root is a ScrollView, exposing twenty public view fields: nested
 * ConstraintLayouts, text views, two CoopInputContainerWithOutline inputs, a RadioGroup with two
 * CoopCustomRadioButton options, a Spinner, images and a submit button. inflate builds the tree
 * from LayoutIds.formScreen and hands it to bind, which resolves nineteen children by ID, takes
 * the root ScrollView by cast, and passes everything to the private constructor. The root is
 * reachable both through getRoot and through the scrollView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding implements ViewBinding {
  /**
   * Same object as scrollView; both come from the single cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * Holds the view found under ResourceIds.formContainer, while formLayout holds the one under
   * ResourceIds.contentLayout; field names and resource names do not line up here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CoopInputContainerWithOutline emailInput;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CoopTextView hintView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoopTextView priceView;

  /**
   * radioOne and radioTwo are found by their own IDs, independently of radioGroup; bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final CoopCustomRadioButton radioOne;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CoopCustomRadioButton radioTwo;

  @NonNull
  public final CoopButton submitButton;

  @NonNull
  public final CoopTextView subtitleView;

  @NonNull
  public final CoopTextView titleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoopInputContainerWithOutline passwordInput;

  /**
   * Arguments follow bind's lookup order; the same ScrollView is passed as the first and the
   * fifteenth argument, filling both rootView and scrollView.
   */
  private FormScreenBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CoopErrorBox errorBox,
      @NonNull CoopTextView titleView, @NonNull CoopTextView subtitleView,
      @NonNull CoopCustomRadioButton radioOne, @NonNull RadioGroup radioGroup,
      @NonNull CoopCustomRadioButton radioTwo, @NonNull ConstraintLayout formLayout,
      @NonNull CoopButton submitButton, @NonNull CoopInputContainerWithOutline emailInput,
      @NonNull CoopTextView hintView, @NonNull CoopInputContainerWithOutline passwordInput,
      @NonNull AppCompatImageView avatarView, @NonNull ScrollView scrollView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout footerLayout,
      @NonNull Spinner countrySpinner, @NonNull CoopTextView priceView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout buttonLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorBox = errorBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.radioOne = radioOne;
    this.radioGroup = radioGroup;
    this.radioTwo = radioTwo;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.hintView = hintView;
    this.passwordInput = passwordInput;
    this.avatarView = avatarView;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.countrySpinner = countrySpinner;
    this.priceView = priceView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so that it happens before
    // bind runs.
    View root = inflater.inflate(LayoutIds.formScreen, parent, false);
    // attachToParent true requires a non-null parent, and the view stays added to it even if bind
    // throws afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Nineteen children are found by ID in this fixed order; the first null ends the block, so
      // with the form container absent the message names ResourceIds.formContainer and nothing
      // after it is tried.
      id = ResourceIds.formContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.errorBox;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.formTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.firstOption;
      CoopCustomRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ResourceIds.optionGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.secondOption;
      CoopCustomRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      CoopInputContainerWithOutline emailInput = ViewBindings.findChildViewById(rootView,
          id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.inputHint;
      CoopTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ResourceIds.passwordInput;
      CoopInputContainerWithOutline passwordInput = ViewBindings.findChildViewById(
          rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      // Each lookup is typed by its assignment, so a view with this ID of an unrelated class
      // throws ClassCastException rather than the missing-view NullPointerException.
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The lookup helper matches only views below rootView, never rootView itself, so the root is
      // taken by cast. Sitting after the avatar lookup, a missing earlier child is reported before
      // a wrong root type can raise ClassCastException, while later children are never tried if
      // the cast fails.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.formImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      CoopTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // scrollView, already cast, serves as the root argument, so no second cast of rootView is
      // needed.
      return new FormScreenBinding(scrollView, contentLayout, errorBox, titleView, subtitleView,
          radioOne, radioGroup, radioTwo, formLayout, submitButton, emailInput, hintView,
          passwordInput, avatarView, scrollView, imageView, footerLayout, countrySpinner,
          priceView, bottomLayout, buttonLayout);
    }
    // The name comes from whichever lookup last set id, i.e. the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
