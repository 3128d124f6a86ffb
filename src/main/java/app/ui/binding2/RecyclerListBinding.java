/*
 * Binds a layout whose root is a LinearLayout. The root holds a content ConstraintLayout, a title,
 * a RecyclerView and an empty-state text view. Both inflate overloads lead to bind. bind finds the
 * four children by id in that order and throws a NullPointerException naming the first one
 * missing. Unlike CheckboxRowBinding, contentLayout here is a separate child found by id, not the
 * root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for a RecyclerView container layout.
 *
 * Exposes a container layout, two CoopTextViews and the RecyclerView. The root view is a
 * LinearLayout.
 */
public final class RecyclerListBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot returns that type, and bind casts the root to it rather than to
   * ConstraintLayout.
   */
  private final LinearLayout root;

  public final ConstraintLayout contentLayout;

  public final CoopTextView titleView;

  public final RecyclerView recyclerView;

  public final CoopTextView emptyView;

  private RecyclerListBinding(
      LinearLayout root,
      ConstraintLayout contentLayout,
      CoopTextView titleView,
      RecyclerView recyclerView,
      CoopTextView emptyView
  ) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    
    missingId: {
      // The content container is looked up by id because the root is a LinearLayout, not this
      // ConstraintLayout.
      id = NavActionIds.listContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      
      id = NavActionIds.listTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      
      id = NavActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      
      // The empty-state text is required as well, so a layout without it cannot be bound.
      id = NavActionIds.emptyText;
      CoopTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      
      // The root is cast to LinearLayout only after all four children are found.
      return new RecyclerListBinding((LinearLayout) rootView, contentLayout, titleView, recyclerView, emptyView);
    }

    // Example: if the RecyclerView id is missing, id holds NavActionIds.recyclerView and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
