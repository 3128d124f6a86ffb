/*
 * Binds a layout that holds a ComposeView and a Toolbar under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds the two children by id, ComposeView first, and throws
 * naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for the layout that combines a Compose content host with a standard Toolbar.
 *
 * Exposes fields for the layout's identifiable views (the `ComposeView` content host and `Toolbar`).
 */
public final class ComposeToolbarBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  private ComposeToolbarBinding(
      ConstraintLayout root,
      ComposeView composeView,
      Toolbar toolbar
  ) {
    this.root = root;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, so the view comes back detached and
    // gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView call below does that when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.composeToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception message can name it.
    int id;
    
    missingId: {
      id = NavActionIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      
      id = NavActionIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      
      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view message.
      return new ComposeToolbarBinding((ConstraintLayout) rootView, composeView, toolbar);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
