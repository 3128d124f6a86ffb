/*
 * Binds a row made of an image, a text view and dividers above and below, under a ConstraintLayout
 * root. Only bind is offered, so the caller must already have the row view; the caller receives
 * either a complete binding or a NullPointerException naming the missing child.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CoopTextView textView;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageView imageView, @NonNull View topDivider, @NonNull CoopTextView textView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.topDivider = topDivider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the four children in the order shown, setting id before each search; when several are
   * missing, only the first in this order is reported.
   */
  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = NavActionIds.item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = NavActionIds.item_text;
      CoopTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = NavActionIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast succeeds only when the row's top-level element is a ConstraintLayout; otherwise
      // it throws ClassCastException after all four lookups passed.
      return new ImageTextBinding((ConstraintLayout) rootView, bottomDivider, imageView, topDivider,
          textView);
    }
    // Reached only via break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
