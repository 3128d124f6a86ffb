/*
 * Binds a ConstraintLayout-rooted layout whose one child is a CoopTextView, found by ID and kept
 * as text; inflate builds the single-text layout and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;

public final class SingleTextBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopTextView text;

  private SingleTextBinding2(final ConstraintLayout root, final CoopTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With one lookup the ID is fixed, and the method throws at once naming ResourceIds.singleText
   * when the view is absent. The root cast follows, so a root that is not a ConstraintLayout
   * throws ClassCastException.
   */
  public static SingleTextBinding2 bind(final View rootView) {
    final int i = ResourceIds.singleText;
    final CoopTextView text = ViewBindings.findChildViewById(rootView, i);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(i)));
    }

    return new SingleTextBinding2((ConstraintLayout) rootView, text);
  }

  public static SingleTextBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
