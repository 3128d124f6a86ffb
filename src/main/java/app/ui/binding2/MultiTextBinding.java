/*
 * Binds an already inflated info layout with three divider views and four labels under a
 * ConstraintLayout root. There is no inflate helper, so the caller must inflate the layout
 * elsewhere and pass its root to bind. bind checks the seven children in field order and throws,
 * naming the first id it cannot find. On success it returns a binding that holds all seven
 * children plus the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;

/**
 * ViewBinding for the multi-text info layout.
 *
 * Exposes the layout's identifiable views as public final fields.
 */
public final class MultiTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View topDivider;

  public final View bottomDivider;

  public final CoopTextView labelOne;

  public final CoopTextView labelTwo;

  public final CoopTextView labelThree;

  public final CoopTextView labelFour;

  public final View footerDivider;

  private MultiTextBinding(
      ConstraintLayout root,
      View topDivider,
      View bottomDivider,
      CoopTextView labelOne,
      CoopTextView labelTwo,
      CoopTextView labelThree,
      CoopTextView labelFour,
      View footerDivider
  ) {
    this.root = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only entry point. rootView must be the layout's own root, because it is cast to
   * ConstraintLayout once the lookups succeed.
   */
  @NonNull
  public static MultiTextBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so its value at the throw is always the id of the view that
    // came back null.
    int id;
    
    missingId: {
      // The dividers are checked first, top before bottom, then the labels, then the footer
      // divider.
      id = NavActionIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      
      id = NavActionIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      
      // The labels are required in order from one to four. If labelTwo, labelThree and labelFour
      // are all missing, only labelTwo is reported.
      id = NavActionIds.labelOne;
      CoopTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      
      id = NavActionIds.labelTwo;
      CoopTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      
      id = NavActionIds.labelThree;
      CoopTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      
      id = NavActionIds.labelFour;
      CoopTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      
      // footerDivider is checked last, so it is named only when every other child exists.
      id = NavActionIds.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }
      
      // Reached only when all seven lookups returned non-null views.
      return new MultiTextBinding((ConstraintLayout) rootView, topDivider, bottomDivider,
          labelOne, labelTwo, labelThree, labelFour, footerDivider);
    }

    // Example: a root whose bottom divider is absent stops after two lookups, and the message ends
    // with the resource name of NavActionIds.bottomDivider.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
