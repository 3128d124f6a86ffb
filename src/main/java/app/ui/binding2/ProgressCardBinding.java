/*
 * Binds a progress card layout under a ConstraintLayout root. Its children are a title, a
 * subtitle, a ProgressBar, the FrameLayout that contains it, a caption, a value and a footer text.
 * inflate creates the view and passes it to bind. bind looks up the seven children by id in that
 * order and stops at the first one missing, throwing with that id's resource name. On success
 * every field holds a non-null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for a progress card layout.
 *
 * Exposes the layout's identifiable views as public final fields.
 */
public final class ProgressCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CoopTextView titleView;

  public final CoopTextView subtitleView;

  public final ProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final CoopTextView captionView;

  public final CoopTextView valueView;

  public final CoopTextView footerView;

  private ProgressCardBinding(
      ConstraintLayout root,
      CoopTextView titleView,
      CoopTextView subtitleView,
      ProgressBar progressBar,
      FrameLayout progressContainer,
      CoopTextView captionView,
      CoopTextView valueView,
      CoopTextView footerView
  ) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.captionView = captionView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is attached by the addView call below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.progressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It names the missing view in the exception once the
    // labelled block is left by a break.
    int id;
    
    missingId: {
      id = NavActionIds.progressTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      
      id = NavActionIds.progressSubtitle;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      
      // The ProgressBar and its FrameLayout container are looked up separately, each by its own
      // id, so the binding exposes both.
      id = NavActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      
      // A container missing from the layout is reported even when the ProgressBar itself was
      // found.
      id = NavActionIds.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      
      id = NavActionIds.caption;
      CoopTextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }
      
      id = NavActionIds.value;
      CoopTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      
      // The footer text is checked last, so its id is reported only when the six earlier children
      // exist.
      id = NavActionIds.progressFooter;
      CoopTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      
      // Reached only with all seven children non-null. The root is cast here, after the lookups.
      return new ProgressCardBinding((ConstraintLayout) rootView, titleView, subtitleView,
          progressBar, progressContainer, captionView, valueView, footerView);
    }

    // Example: a card whose caption view is absent passes four checks, and the message ends with
    // the resource name of NavActionIds.caption.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
