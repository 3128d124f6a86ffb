/*
 * Holds typed references to one form layout's views: three multi-header input containers, an info
 * box, a scroll view, two dividers and the root itself. inflate builds the view tree, optionally
 * adds it to a parent, then calls bind. bind resolves each required child by id in a fixed order.
 * It either returns a binding with every field set or throws naming the first id, in lookup order,
 * that it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithMultipleHeaders;

import res.LayoutIds;
import res.NavActionIds;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopInputContainerWithMultipleHeaders firstInput;

  @NonNull
  public final CoopInputContainerWithMultipleHeaders secondInput;

  @NonNull
  public final CoopInputContainerWithMultipleHeaders thirdInput;

  /**
   * Refers to the same object as the root: bind casts the root view itself instead of looking up a
   * child, so formLayout and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private FormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopInputContainerWithMultipleHeaders firstInput,
      @NonNull CoopInputContainerWithMultipleHeaders secondInput,
      @NonNull CoopInputContainerWithMultipleHeaders thirdInput,
      @NonNull ConstraintLayout formLayout, @NonNull CoopInfoBox infoBox,
      @NonNull ScrollView scrollView, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.formLayout = formLayout;
    this.infoBox = infoBox;
    this.scrollView = scrollView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent without adding the view. Adding is left to the branch below, so the same root reaches
    // bind either way.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails and the block is left, the code
    // after it can report exactly which view was absent.
    int id;
    missingId: {
      id = NavActionIds.first_input;
      CoopInputContainerWithMultipleHeaders firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = NavActionIds.second_input;
      CoopInputContainerWithMultipleHeaders secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = NavActionIds.third_input;
      CoopInputContainerWithMultipleHeaders thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = NavActionIds.form_info_box;
      CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = NavActionIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavActionIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = NavActionIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new FormBinding((ConstraintLayout) rootView, firstInput, secondInput, thirdInput,
          formLayout, infoBox, scrollView, dividerTop, dividerBottom);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout lacking
    // the info box reports the info box id even if later views are also missing, because lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
