/*
 * Binds a layout whose root is itself a CoopTextView, so bind needs no id lookups. root and
 * textView are the same object, both set from the cast rootView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;

/**
 * ViewBinding for a text-only layout whose root is a CoopTextView.
 */
public final class TextOnlyBinding implements ViewBinding {
  private final CoopTextView root;

  public final CoopTextView textView;

  private TextOnlyBinding(CoopTextView root, CoopTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoopTextView getRoot() {
    return root;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through the casts unchanged and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The body of this binding is the TextView itself.
    return new TextOnlyBinding((CoopTextView) rootView, (CoopTextView) rootView);
  }
}
