/*
 * Binds a layout with one image, two buttons and a message text under a ConstraintLayout root.
 * inflate creates it from LayoutIds.imageActions and calls bind, which looks up the four children
 * in order. bind throws naming the first missing child and otherwise builds the binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ImageActionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CoopButton secondButton;

  public final ImageView iconImage;

  public final CoopButton firstButton;

  public final CoopTextView messageText;

  /**
   * The argument order, with the second button before the image and the first button, differs from
   * bind's lookup order. The two CoopButton parameters can be swapped without a compile error, so
   * keep bind's call aligned with this list.
   */
  private ImageActionsBinding(ConstraintLayout rootView, CoopButton secondButton,
      ImageView iconImage, CoopButton firstButton, CoopTextView messageText) {
    this.rootView = rootView;
    this.secondButton = secondButton;
    this.iconImage = iconImage;
    this.firstButton = firstButton;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageActions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both buttons absent, the exception names ResourceIds.actionsFirstButton, because it is
   * looked up before actionsSecondButton. The root cast runs only after all four lookups pass.
   */
  public static ImageActionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionsIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.actionsFirstButton;
      CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.actionsSecondButton;
      CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.actionsMessageText;
      CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ImageActionsBinding((ConstraintLayout) rootView, secondButton, iconImage,
          firstButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
