/*
 * Binds a list item layout with an image, a label, a badge image, a body ConstraintLayout and a
 * separator under a ConstraintLayout root. inflate creates the tree and bind resolves the five
 * children by id in field order, returning a binding only when all of them are found. The ids
 * icon, content and divider also appear in PhotoCardBinding, where they map to differently named
 * fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for the image list item layout.
 *
 * Exposes the layout's identifiable views as public final fields.
 */
public final class ImageListItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imageView;

  public final CoopTextView labelView;

  public final ImageView badgeView;

  public final ConstraintLayout bodyLayout;

  public final View separator;

  private ImageListItemBinding(
      ConstraintLayout root,
      ImageView imageView,
      CoopTextView labelView,
      ImageView badgeView,
      ConstraintLayout bodyLayout,
      View separator
  ) {
    this.root = root;
    this.imageView = imageView;
    this.labelView = labelView;
    this.badgeView = badgeView;
    this.bodyLayout = bodyLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.imageListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was tried, and the exception message
    // below names it.
    int id;
    
    missingId: {
      id = NavActionIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      
      id = NavActionIds.label;
      CoopTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      
      // The view with id icon is stored as badgeView.
      id = NavActionIds.icon;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      
      // The view with id content becomes bodyLayout, a child that is separate from the root.
      id = NavActionIds.content;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      
      id = NavActionIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      
      // The root cast happens last, after all five children were found.
      return new ImageListItemBinding((ConstraintLayout) rootView, imageView, labelView, badgeView,
          bodyLayout, separator);
    }

    // Example: a layout that lacks only the separator passes four checks, and the message reports
    // the resource name of NavActionIds.divider.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
