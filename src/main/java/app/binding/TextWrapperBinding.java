/*
 * Wraps an existing ConstraintLayout tree, finding its CoopTextView under ResourceIds.titleText
 * and keeping the root as both rootView and containerLayout. It offers only bind and looks up the
 * same ID as CoopTextLayoutBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CoopTextView textView;

  private TextWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView textView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWrapperBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.titleText;
      // The lookup is typed by assignment, so a view with this ID that is not a CoopTextView
      // throws ClassCastException rather than the missing-view NullPointerException.
      CoopTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is taken by cast, after the text view is found, so a missing text view is
      // reported before a wrong root type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new TextWrapperBinding((ConstraintLayout) rootView, textView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
