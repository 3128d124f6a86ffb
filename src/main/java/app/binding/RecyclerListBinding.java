/*
 * Binds a ConstraintLayout-rooted list screen with a content area, an action button, header text,
 * a RecyclerView, a LinearLayout footer and status text. bind resolves each child by ID in that
 * order and throws naming the first one absent; inflate builds the layout and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  /**
   * Holds the root view itself, the same object as root, under a public name.
   */
  public final ConstraintLayout containerLayout;

  public final CoopButton actionButton;

  public final CoopTextView headerText;

  public final RecyclerView list;

  public final LinearLayout footer;

  public final CoopTextView statusText;

  private RecyclerListBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final ConstraintLayout containerLayout, final CoopButton actionButton,
      final CoopTextView headerText, final RecyclerView list, final LinearLayout footer,
      final CoopTextView statusText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.list = list;
    this.footer = footer;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root is cast into containerLayout only after the content lookup, so a missing content view
   * is reported by this method's exception before any ClassCastException can occur; past that
   * point a root of the wrong type throws ClassCastException. The search stops at the first null.
   * For example, a missing footer leaves i at ResourceIds.listFooter and skips the status text
   * lookup.
   */
  public static RecyclerListBinding bind(final View rootView) {
    int i = ResourceIds.listContent;
    final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
    if (contentLayout != null) {
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      i = ResourceIds.listActionButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, i);
      if (actionButton != null) {
        i = ResourceIds.listHeaderText;
        final CoopTextView headerText = ViewBindings.findChildViewById(rootView, i);
        if (headerText != null) {
          i = ResourceIds.list;
          final RecyclerView list = ViewBindings.findChildViewById(rootView, i);
          if (list != null) {
            i = ResourceIds.listFooter;
            final LinearLayout footer = ViewBindings.findChildViewById(rootView, i);
            if (footer != null) {
              i = ResourceIds.listStatusText;
              final CoopTextView statusText = ViewBindings.findChildViewById(rootView, i);
              if (statusText != null) {
                // containerLayout is passed twice, as root and as the containerLayout field, so
                // both refer to one view.
                return new RecyclerListBinding(containerLayout, contentLayout, containerLayout,
                    actionButton, headerText, list, footer, statusText);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static RecyclerListBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Parent only contributes layout params. addView below attaches the root when asked, and in
    // that case parent must be non-null.
    final View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
