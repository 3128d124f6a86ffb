/*
 * Binds the icon_text layout, a ConstraintLayout root carrying an ImageView arrow and a
 * CoopTextView stored as text2. inflate creates the tree, attaches it if asked, and hands it to
 * bind for the two id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopTextView;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CoopTextView text2;

  private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull CoopTextView text2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, addView has already run. If bind then throws, the unchecked
    // view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = ResourceIds.icon_text_arrow;
      // findChildViewById returns a generic type. A view with this id that is not an ImageView
      // fails with ClassCastException on this assignment instead of returning null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ResourceIds.icon_text_text;
      // The view found under icon_text_text is held in text2. The field name and the id differ, so
      // trace by the id when matching this to the layout.
      CoopTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new IconTextBinding((ConstraintLayout) rootView, arrow, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
