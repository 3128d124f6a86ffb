/*
 * Binds a ConstraintLayout-rooted layout holding one plain TextView, exposed as label; inflate
 * builds the text-only layout and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TextOnlyBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView label;

  private TextOnlyBinding(final ConstraintLayout root, final TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A missing label throws here with the resource name of ResourceIds.textOnlyLabel. Only after
   * the label is found is the root cast to ConstraintLayout, which throws ClassCastException for
   * any other root type.
   */
  public static TextOnlyBinding bind(final View rootView) {
    final int i = ResourceIds.textOnlyLabel;
    final TextView label = ViewBindings.findChildViewById(rootView, i);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(i)));
    }

    return new TextOnlyBinding((ConstraintLayout) rootView, label);
  }

  public static TextOnlyBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The parent lends layout params only; the explicit addView attaches the root when asked.
    final View root = inflater.inflate(LayoutIds.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
