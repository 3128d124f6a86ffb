/*
 * Binds a ConstraintLayout-rooted list screen with a content area, an action button, header text,
 * a RecyclerView, a footer, status text and a CoopInfoBoxNew. It uses the same child IDs as
 * RecyclerListBinding plus ResourceIds.listInfoBox. bind resolves the children in that order and
 * throws naming the first one absent, and inflate builds the info-variant layout before delegating
 * to bind.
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
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class RecyclerListInfoBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  /**
   * Same object as root; the root is exposed under this public name as well as through getRoot.
   */
  public final ConstraintLayout containerLayout;

  public final CoopButton actionButton;

  public final CoopTextView headerText;

  public final RecyclerView list;

  public final LinearLayout footer;

  public final CoopTextView statusText;

  public final CoopInfoBoxNew infoBox;

  private RecyclerListInfoBinding(final ConstraintLayout root,
      final ConstraintLayout contentLayout, final ConstraintLayout containerLayout,
      final CoopButton actionButton, final CoopTextView headerText, final RecyclerView list,
      final LinearLayout footer, final CoopTextView statusText, final CoopInfoBoxNew infoBox) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.list = list;
    this.footer = footer;
    this.statusText = statusText;
    this.infoBox = infoBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Seven lookups run in a fixed order, each nested in the previous null check, and i holds the ID
   * last tried. If every view up to the status text is present but the info box is not, i equals
   * ResourceIds.listInfoBox and the message names it. The root is cast only after the content view
   * is found, so a missing content view throws here even when the root is of the wrong type.
   */
  public static RecyclerListInfoBinding bind(final View rootView) {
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
                i = ResourceIds.listInfoBox;
                final CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, i);
                if (infoBox != null) {
                  // containerLayout fills both the root and the containerLayout parameters.
                  return new RecyclerListInfoBinding(containerLayout, contentLayout, containerLayout, actionButton, headerText, list, footer, statusText, infoBox);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static RecyclerListInfoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The root gets layout params from parent but is added only in the branch below, which needs a
    // non-null parent.
    final View root = inflater.inflate(LayoutIds.recyclerListInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
