/*
 * Wraps an existing ConstraintLayout tree: bind finds its CoopTextView child under
 * ResourceIds.titleText and records the root itself twice, as rootView and as containerLayout.
 * There is no inflate, so the caller must supply a tree that already holds that child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoopTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CoopTextView titleView;

  private CoopTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView titleView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoopTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.titleText;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the title lookup has already succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new CoopTextLayoutBinding((ConstraintLayout) rootView, titleView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
