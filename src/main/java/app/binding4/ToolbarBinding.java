/*
 * Wraps the toolbar layout: a LinearLayout root holding one Toolbar found by ResourceIds.toolbar.
 * The one-argument inflate forwards with no parent and no attachment, so the root gets no
 * parent-derived layout params. bind throws with the resource name if the Toolbar is missing, and
 * throws ClassCastException if the root is not a LinearLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout toolbar;

  @NonNull
  public final Toolbar toolbar1;

  private ToolbarBinding(@NonNull LinearLayout toolbar, @NonNull Toolbar toolbar1) {
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false so the null parent is never reached by addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup; on failure id still holds ResourceIds.toolbar, which is the name the
      // message reports.
      id = ResourceIds.toolbar;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
