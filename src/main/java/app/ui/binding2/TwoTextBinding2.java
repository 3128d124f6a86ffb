/*
 * Binds a title, divider and subtitle under a ConstraintLayout root. Only bind is offered, so the
 * view must already exist. bind throws naming the first of the three ids it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final CoopTextView subtitleText;

  private TwoTextBinding2(@NonNull ConstraintLayout rootView, @NonNull CoopTextView titleText,
      @NonNull View divider, @NonNull CoopTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.two_text_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ImageLabelBinding also uses this divider id; the lookup is scoped to this root, so each
      // binding gets the divider inside its own layout.
      id = NavActionIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavActionIds.two_text_subtitle;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a wrong root type is never
      // reported while a child is missing.
      return new TwoTextBinding2((ConstraintLayout) rootView, titleText, divider, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
