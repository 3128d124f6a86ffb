/*
 * Binds two text views under a ConstraintLayout root that is also exposed as contentLayout. There
 * is no inflate, so callers pass an existing view to bind, which returns a binding or throws a
 * NullPointerException naming the first text view it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;

public final class TwoTextBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoopTextView firstTextView;

  @NonNull
  public final CoopTextView secondTextView;

  private TwoTextBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CoopTextView firstTextView,
      @NonNull CoopTextView secondTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before the text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = NavActionIds.item_text;
      CoopTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = NavActionIds.secondary_text;
      CoopTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TwoTextBinding3((ConstraintLayout) rootView, contentLayout, firstTextView,
          secondTextView);
    }
    // Reached only by break; id holds item_text or secondary_text, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
