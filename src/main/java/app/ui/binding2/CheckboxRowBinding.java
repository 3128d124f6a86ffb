/*
 * Wraps the checkbox row layout. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id, in field order, and keeps them in final fields; it throws as
 * soon as one is not found. The root ConstraintLayout is also the content container, so getRoot
 * and contentLayout return the same object. Apart from the captured views the binding keeps no
 * state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for the checkbox row layout.
 *
 * Exposes fields for identifiable child views (title, checkbox, content and footer containers,
 * supporting text, action text and divider), and provides `inflate`/`bind` helpers.
 */
public final class CheckboxRowBinding implements ViewBinding {
  /**
   * Same instance as contentLayout; it is set once in the constructor and returned by getRoot.
   */
  private final ConstraintLayout root;

  public final CoopTextView titleView;

  public final CoopCheckbox checkbox;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final CoopTextView descriptionView;

  public final ConstraintLayout footerLayout;

  public final CoopTextView actionView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private CheckboxRowBinding(
      ConstraintLayout root,
      CoopTextView titleView,
      CoopCheckbox checkbox,
      ConstraintLayout contentLayout,
      View divider,
      CoopTextView descriptionView,
      ConstraintLayout footerLayout,
      CoopTextView actionView
  ) {
    this.root = root;
    this.titleView = titleView;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.descriptionView = descriptionView;
    this.footerLayout = footerLayout;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.checkboxRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the first view that was
    // not found, which the exception message reports.
    int id;
    
    // Each failed lookup breaks out of this block to the single throw below. Success returns from
    // inside the block, so the throw is reached only on failure.
    missingId: {
      id = NavActionIds.checkboxTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = NavActionIds.checkbox;
      CoopCheckbox selectionToggle = ViewBindings.findChildViewById(rootView, id);
      if (selectionToggle == null) {
        break missingId;
      }

      // The root itself serves as the content container.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root has already been cast to ConstraintLayout at this point. A root of the wrong type
      // therefore fails with ClassCastException only once the title and the checkbox were found.
      id = NavActionIds.checkboxDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavActionIds.description;
      CoopTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = NavActionIds.footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = NavActionIds.action;
      CoopTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The cast root is passed twice, once as root and once as contentLayout.
      return new CheckboxRowBinding(contentLayout, titleView, selectionToggle, contentLayout,
          divider, descriptionView, footerLayout, actionView);
    }

    // Example: if the title and the checkbox exist but the divider does not, id still holds
    // NavActionIds.checkboxDivider, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
