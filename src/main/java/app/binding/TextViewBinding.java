/*
 * Binds a layout whose root is itself a CoopTextView, so no child lookup is needed: root, text and
 * tvTitle all refer to that one view. inflate builds the layout and bind casts its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import com.meldenia.coopui.views.CoopTextView;

public final class TextViewBinding implements ViewBinding {
  private final CoopTextView root;

  public final CoopTextView text;

  /** The same view under the name the picker view reads it by. */
  public final CoopTextView tvTitle;

  private TextViewBinding(final CoopTextView root, final CoopTextView text) {
    this.root = root;
    this.text = text;
    this.tvTitle = text;
  }

  @Override
  public CoopTextView getRoot() {
    return root;
  }

  /**
   * A null root is rejected with its own NullPointerException, and any root that is not a
   * CoopTextView fails the cast with ClassCastException.
   */
  public static TextViewBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final CoopTextView coopTextView = (CoopTextView) rootView;
    return new TextViewBinding(coopTextView, coopTextView);
  }

  public static TextViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.textView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
