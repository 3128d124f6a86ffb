/*
 * Binds the three_text layout: a ConstraintLayout root with three CoopTextViews held as text1,
 * text2 and text3. inflate inflates without attaching, attaches when asked, and delegates to bind,
 * which looks up the ids first, second, third in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopTextView;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView text1;

  @NonNull
  public final CoopTextView text2;

  @NonNull
  public final CoopTextView text3;

  private ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull CoopTextView text1,
      @NonNull CoopTextView text2, @NonNull CoopTextView text3) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. addView runs before bind, so a bind
    // failure leaves the view already added.
    View root = inflater.inflate(LayoutIds.three_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = ResourceIds.three_text_first;
      // Each lookup returns an unchecked generic result. A view with this id of another class
      // throws ClassCastException here instead of taking the missing-id path.
      CoopTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.three_text_second;
      CoopTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.three_text_third;
      CoopTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only once all three are non-null. The root cast throws ClassCastException for
      // anything other than a ConstraintLayout.
      return new ThreeTextBinding((ConstraintLayout) rootView, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
