/*
 * Wraps an existing ConstraintLayout tree with one CoopTextView child found under
 * ResourceIds.cardText; the root is kept both as rootView and as containerLayout. Only bind is
 * offered, so the caller inflates the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CoopTextView textView;

  private TextCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CoopTextView textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before id is set, so a root of another type throws ClassCastException at
      // once; the throw path reads id only after a break, and every break follows an assignment.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.cardText;
      CoopTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The constructor takes the container before the text view, unlike the otherwise similar
      // wrapper bindings.
      return new TextCardBinding((ConstraintLayout) rootView, containerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
