/*
 * Binds a ConstraintLayout-rooted item with an image and a CoopTextView, each looked up once and
 * kept in a final field. inflate builds the view from the image-text layout and defers to bind,
 * which returns the binding only when both children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;

public final class ImageTextBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  public final CoopTextView text;

  private ImageTextBinding2(final ConstraintLayout root, final ImageView image,
      final CoopTextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The image is looked up before the text, and i tracks the current ID. A missing image reports
   * ResourceIds.itemImage and a missing text reports ResourceIds.itemText.
   */
  public static ImageTextBinding2 bind(final View rootView) {
    int i = ResourceIds.itemImage;
    final ImageView image = ViewBindings.findChildViewById(rootView, i);
    if (image != null) {
      i = ResourceIds.itemText;
      final CoopTextView text = ViewBindings.findChildViewById(rootView, i);
      if (text != null) {
        return new ImageTextBinding2((ConstraintLayout) rootView, image, text);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static ImageTextBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under attachToParent's
    // control.
    final View root = inflater.inflate(LayoutIds.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
