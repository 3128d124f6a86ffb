/*
 * Binds the two_text_views layout: inflate creates a LinearLayout root from Layouts.two_text_views
 * and bind finds the first and second text views by ID. Both must exist; the first missing one,
 * checked in that order, is named in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoopTextView first;

  @NonNull
  public final CoopTextView second;

  private TwoTextViewsBinding(@NonNull LinearLayout rootView, @NonNull CoopTextView first,
      @NonNull CoopTextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate followed by a manual addView, so bind gets the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.two_text_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextViewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.first_text;
      CoopTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ViewIds.second_text;
      CoopTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new TwoTextViewsBinding((LinearLayout) rootView, first, second);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
