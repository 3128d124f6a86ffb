/*
 * Binds the loadingList layout to its title and message texts, info box, linear layout, progress
 * bar and recycler, with a ConstraintLayout root. inflate creates the tree without attaching,
 * optionally adds it to parent, then calls bind. bind resolves the six children in a fixed order
 * and constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView loadingTitle;

  @NonNull
  public final CoopTextView loadingMessage;

  @NonNull
  public final CoopInfoBoxNew loadingInfoBox;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView loadingRecycler;

  /**
   * Argument order differs from bind's lookup order; the values are matched by position, so the
   * call and this signature must change together.
   */
  private LoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView loadingTitle, @NonNull CoopTextView loadingMessage,
      @NonNull CoopInfoBoxNew loadingInfoBox, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView loadingRecycler) {
    this.rootView = rootView;
    this.loadingTitle = loadingTitle;
    this.loadingMessage = loadingMessage;
    this.loadingInfoBox = loadingInfoBox;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingRecycler = loadingRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind needs as its search
    // root; the parent, when given, still provides layout params.
    View root = inflater.inflate(LayoutIds.loadingList, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookup order is loadingInfoBox, loadingLayout, loadingProgress, loadingRecycler,
    // loadingTitle, loadingMessage; if only the title and message are absent, the error names
    // loadingTitle.
    missingId: {
      id = ResourceIds.loadingInfoBox;
      CoopInfoBoxNew loadingInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfoBox == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ResourceIds.loadingRecycler;
      RecyclerView loadingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loadingRecycler == null) {
        break missingId;
      }

      id = ResourceIds.loadingTitle;
      CoopTextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = ResourceIds.loadingMessage;
      CoopTextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens last, so a wrong root type is reported only
      // after every child was found.
      return new LoadingListBinding((ConstraintLayout) rootView, loadingTitle, loadingMessage,
          loadingInfoBox, loadingLayout, loadingProgress, loadingRecycler);
    }
    // id is the one assigned just before the failed lookup; getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
