/*
 * Binds a loading screen layout: a title, a progress bar, a frame and a message under a
 * ConstraintLayout root. bind requires all four children and throws for the first missing id. The
 * constructor also exposes the progress bar a second time under another field name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frame;

  /** The progress bar, under the name the account list's error row reads. */
  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final CoopTextView messageText;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull CoopTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frame,
      @NonNull CoopTextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.frame = frame;
    // Assigns the same ProgressBar instance as progressBar, so changes made through either field
    // affect one view; no separate lookup is done.
    this.progressContainer = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root, which it later casts to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.loading_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavActionIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The frame is looked up after the progress bar, so if both are missing the error names the
      // progress bar.
      id = NavActionIds.progress_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = NavActionIds.loading_message;
      CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, titleText, progressBar, frame,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
