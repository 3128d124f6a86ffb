/*
 * Binds the single_text layout, whose root is the CoopTextView itself: inflate builds it and bind
 * casts the root, exposing it as both getRoot and text.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final CoopTextView rootView;

  @NonNull
  public final CoopTextView text;

  private SingleTextBinding(@NonNull CoopTextView rootView, @NonNull CoopTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CoopTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would become a binding
    // whose fields are null; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Throws ClassCastException if the layout root is not a CoopTextView.
    CoopTextView text = (CoopTextView) rootView;
    return new SingleTextBinding((CoopTextView) rootView, text);
  }
}
