/*
 * Binds the detail layout: a ConstraintLayout root holding eleven required children, among them
 * text views, an icon, a nested ConstraintLayout, a ScrollView and two buttons. inflate creates
 * the tree from LayoutIds.detailScreen and passes it to bind, which resolves every child in a
 * fixed order and builds the binding through the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoopTextView detailView;

  @NonNull
  public final CoopTextView headerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CoopTextView noteView;

  @NonNull
  public final CoopTextView priceView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoopButton submitButton;

  @NonNull
  public final CoopTextView subtitleView;

  @NonNull
  public final CoopTextView titleView;

  /**
   * Parameters arrive in the order bind finds the views, not the field order; six of them are
   * CoopTextView, so swapping two in the call still compiles but wires the wrong view to a field.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView headerView, @NonNull ImageView iconView,
      @NonNull CoopTextView titleView, @NonNull CoopTextView subtitleView,
      @NonNull ConstraintLayout contentLayout, @NonNull CoopTextView priceView,
      @NonNull CoopButton actionButton, @NonNull ScrollView scrollView,
      @NonNull CoopTextView detailView, @NonNull CoopTextView noteView,
      @NonNull CoopButton submitButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.priceView = priceView;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    // With attachToParent true, parent must be non-null; the view is added to parent before any
    // lookup, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent child, so the message names only
      // that one even if several are missing; with header and icon present but no title, it
      // carries the name of ResourceIds.detailTitle.
      id = ResourceIds.detailHeader;
      CoopTextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResourceIds.detailIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.detailTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitle;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This nested ConstraintLayout is found by ID and is a separate view from the root cast at
      // the end.
      id = ResourceIds.detailContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailPrice;
      CoopTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ResourceIds.detailAction;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Here the ScrollView is a child found by ID, whereas the form and profile bindings take
      // their ScrollView from the root itself.
      id = ResourceIds.detailScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      CoopTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ResourceIds.detailNote;
      CoopTextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = ResourceIds.detailSubmit;
      CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; it runs only after all eleven lookups
      // succeed, so a missing child is reported before a wrong root type.
      return new DetailScreenBinding((ConstraintLayout) rootView, headerView, iconView,
          titleView, subtitleView, contentLayout, priceView, actionButton, scrollView,
          detailView, noteView, submitButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // the exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
