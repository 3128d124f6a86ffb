/*
 * Binds an image-with-label row: the ConstraintLayout root, a divider, an image view and a label
 * text. bind casts the root first, then resolves the three children in order, throwing with the
 * resource name of the first absent one. inflate builds the layout and routes it through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind casts the root rather than looking this up as a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoopTextView labelText;

  private ImageLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull CoopTextView labelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-id message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = NavActionIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavActionIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = NavActionIds.label_text;
      CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ImageLabelBinding((ConstraintLayout) rootView, containerLayout, divider, imageView,
          labelText);
    }
    // Reached only through break, when id names the failed lookup. Checks run divider first, then
    // image view, then label, so only the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
