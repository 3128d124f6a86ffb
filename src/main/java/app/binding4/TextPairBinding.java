/*
 * Binds a two-view layout, a separator and a title text, under a ConstraintLayout root. inflate
 * builds it from LayoutIds.textPair and calls bind, which throws naming the first missing view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;

public final class TextPairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View separatorView;

  public final CoopTextView titleText;

  private TextPairBinding(ConstraintLayout rootView, View separatorView,
      CoopTextView titleText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The separator is checked first, so if both views are missing, the message names
   * ResourceIds.separatorView. A root that is not a ConstraintLayout fails the cast only after
   * both views are found.
   */
  public static TextPairBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.pairTitleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TextPairBinding((ConstraintLayout) rootView, separatorView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
