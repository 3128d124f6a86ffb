/*
 * Binds the profile layout, a ScrollView root with thirteen children found by ID: text views, a
 * header ConstraintLayout, a CardView, an input container, an error box, an icon and an action
 * button. inflate builds the tree from LayoutIds.profileScreen and hands it to bind, which
 * resolves the children in a fixed order and fills the private constructor. The root is stored
 * twice, as rootView and as scrollView, and both refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CardView cardView;

  /**
   * Filled from ResourceIds.subtitle, the same ID FormScreenBinding reads into its subtitleView
   * field.
   */
  @NonNull
  public final CoopTextView descriptionView;

  @NonNull
  public final CoopTextView emailView;

  @NonNull
  public final CoopTextView firstLabel;

  @NonNull
  public final CoopTextView footerView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CoopInputContainerWithOutline inputOutline;

  /**
   * Found under ResourceIds.errorBox, the same constant FormScreenBinding uses for its error box.
   */
  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopTextView nameView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoopTextView secondLabel;

  @NonNull
  public final CoopTextView titleView;

  /**
   * Arguments follow bind's lookup order, not field order; seven are CoopTextView, so a swapped
   * pair still compiles and binds the wrong text view without any error.
   */
  private ProfileScreenBinding(@NonNull ScrollView rootView, @NonNull CoopTextView nameView,
      @NonNull CoopTextView emailView, @NonNull ConstraintLayout headerLayout,
      @NonNull CardView cardView, @NonNull CoopInputContainerWithOutline inputOutline,
      @NonNull CoopErrorBox errorBox, @NonNull CoopTextView titleView,
      @NonNull ImageView iconView, @NonNull CoopTextView descriptionView,
      @NonNull CoopTextView firstLabel, @NonNull CoopTextView secondLabel,
      @NonNull CoopButton actionButton, @NonNull ScrollView scrollView,
      @NonNull CoopTextView footerView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.inputOutline = inputOutline;
    this.errorBox = errorBox;
    this.titleView = titleView;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, before bind.
    View root = inflater.inflate(LayoutIds.profileScreen, parent, false);
    // attachToParent true needs a non-null parent; the view stays added even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first absent child; with name and email present but no header, id
      // holds ResourceIds.profileHeader when the block is left, and that name goes into the
      // message.
      id = ResourceIds.profileName;
      CoopTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds.profileEmail;
      CoopTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = ResourceIds.profileHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.profileCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.profileInput;
      CoopInputContainerWithOutline inputOutline = ViewBindings.findChildViewById(
          rootView, id);
      if (inputOutline == null) {
        break missingId;
      }

      id = ResourceIds.errorBox;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.profileTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.profileIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      CoopTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      CoopTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      CoopTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.profileAction;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Cast between the action button and footer lookups: a root that is not a ScrollView throws
      // ClassCastException here only after the first twelve children are found, and the footer is
      // then never looked up.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.profileFooter;
      CoopTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object already held in
      // scrollView.
      return new ProfileScreenBinding((ScrollView) rootView, nameView, emailView, headerLayout,
          cardView, inputOutline, errorBox, titleView, iconView, descriptionView, firstLabel,
          secondLabel, actionButton, scrollView, footerView);
    }
    // getResourceName yields the full resource name of the last ID tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
