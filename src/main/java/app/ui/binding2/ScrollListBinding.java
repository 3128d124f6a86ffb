/*
 * Binds a ScrollView-rooted list screen. It holds a header section bound through
 * SwitchFormBinding, a content area, a RecyclerView, title and subtitle text, an action button and
 * footer text. bind resolves them in that order and either builds the binding or throws with the
 * resource name of the first missing id. inflate accepts a null parent for detached inflation.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchFormBinding headerBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final CoopTextView subtitleText;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CoopTextView footerText;

  private ScrollListBinding(@NonNull ScrollView rootView, @NonNull SwitchFormBinding headerBinding,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull CoopTextView titleText, @NonNull CoopTextView subtitleText,
      @NonNull CoopButton actionButton, @NonNull CoopTextView footerText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from the parent
    // when one is given.
    View root = inflater.inflate(LayoutIds.scroll_list, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.scroll_list_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound before any other view is checked, so anything thrown inside the nested
      // bind surfaces ahead of missing ids for the rest of this layout.
      SwitchFormBinding headerBinding = SwitchFormBinding.bind(headerView);

      id = NavActionIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavActionIds.scroll_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = NavActionIds.scroll_list_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavActionIds.scroll_list_subtitle;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavActionIds.action_button;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavActionIds.footer_text;
      CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ScrollView or a subclass; this is checked only after all seven lookups
      // succeed.
      return new ScrollListBinding((ScrollView) rootView, headerBinding, contentLayout,
          recyclerView, titleText, subtitleText, actionButton, footerText);
    }
    // id holds the last lookup attempted. If the title and the footer are both absent, only the
    // title's name appears, because the footer lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
