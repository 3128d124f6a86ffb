/*
 * Binds a layout whose root is itself a single text view, so bind does no child lookups. It only
 * checks and casts the root, and inflate reaches that same bind after optionally attaching to the
 * parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;

public final class TitleTextBinding implements ViewBinding {
  @NonNull
  private final CoopTextView rootView;

  @NonNull
  public final CoopTextView textView;

  private TitleTextBinding(@NonNull CoopTextView rootView, @NonNull CoopTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoopTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.titleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root throw with the parameter name, even though the
    // parameter is annotated as non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and the root are the same object, so both fields refer to one view. A root of
    // another type throws ClassCastException here.
    CoopTextView textView = (CoopTextView) rootView;

    return new TitleTextBinding((CoopTextView) rootView, textView);
  }
}
