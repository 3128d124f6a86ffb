/*
 * Binds a ConstraintLayout root that holds a title and a subtitle CoopTextView. inflate creates
 * the view and bind finds both text views by id, throwing if either one is absent.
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
 * ViewBinding for a two-line text layout.
 *
 * <p>Exposes the root and its two text views as public final fields.</p>
 */
public final class DualTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopTextView titleView;

  public final CoopTextView subtitleView;

  private DualTextBinding(@NonNull ConstraintLayout root, @NonNull CoopTextView titleView,
      @NonNull CoopTextView subtitleView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. addView
    // attaches it afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dualText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    int id;
    
    // The title is checked before the subtitle, so when both are missing the message names the
    // title id.
    missingId: {
      id = NavActionIds.dualTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      
      id = NavActionIds.dualSubtitle;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      
      // The root is cast only after both lookups succeed.
      return new DualTextBinding((ConstraintLayout) rootView, titleView, subtitleView);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
