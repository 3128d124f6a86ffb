/*
 * Resolves the two children of a ConstraintLayout-rooted button-and-label layout into final fields
 * once, so callers skip repeated lookups. inflate builds the tree and passes its root to bind,
 * which either returns the filled binding or throws when a child is absent.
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
import com.meldenia.coopui.views.CoopButton;

public final class ButtonTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopButton actionButton;

  public final TextView label;

  private ButtonTextBinding(final ConstraintLayout root, final CoopButton actionButton,
      final TextView label) {
    this.root = root;
    this.actionButton = actionButton;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Finds actionButton, then label, and keeps the last tried ID in i so the exception names the
   * first missing view. For example, if the button is found and the label is absent, i is left at
   * ResourceIds.label.
   */
  public static ButtonTextBinding bind(final View rootView) {
    int i = ResourceIds.actionButton;
    final CoopButton actionButton = ViewBindings.findChildViewById(rootView, i);
    if (actionButton != null) {
      i = ResourceIds.label;
      final TextView label = ViewBindings.findChildViewById(rootView, i);
      if (label != null) {
        return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, label);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static ButtonTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the explicit addView step
    // below.
    final View root = inflater.inflate(LayoutIds.buttonText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
