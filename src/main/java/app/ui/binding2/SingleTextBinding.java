/*
 * Binds a layout with a ConstraintLayout root and a single CoopTextView child. inflate creates the
 * view and bind looks the text view up by id, throwing a NullPointerException with its resource
 * name if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding wrapper for a single-text layout.
 *
 * <p>Exposes its root and text views.</p>
 */
public final class SingleTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopTextView textView;

  private SingleTextBinding(
      ConstraintLayout root,
      CoopTextView textView
  ) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. The view is attached below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    
    // With just one lookup, a break here always means the text id was not found.
    missingId: {
      id = NavActionIds.text;
      CoopTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      
      // The root cast comes after the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new SingleTextBinding((ConstraintLayout) rootView, textView);
    }

    // The message names the text view's id, which is the only one this binding checks.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
