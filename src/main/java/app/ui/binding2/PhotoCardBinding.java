/*
 * Binds a card layout under a ConstraintLayout root with an icon image, a content
 * ConstraintLayout, a divider, a title, a thumbnail image and a subtitle. inflate creates the tree
 * and passes it to bind. bind fetches the six children by id in that order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the id of the first
 * child it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.NavActionIds;
import res.LayoutIds;

/**
 * ViewBinding for a card item layout.
 *
 * Exposes the layout's identifiable views as public final fields.
 */
public final class PhotoCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView iconView;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final CoopTextView titleView;

  public final ImageView thumbnailView;

  public final CoopTextView subtitleView;

  private PhotoCardBinding(
      ConstraintLayout root,
      ImageView iconView,
      ConstraintLayout contentLayout,
      View divider,
      CoopTextView titleView,
      ImageView thumbnailView,
      CoopTextView subtitleView
  ) {
    this.root = root;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.photoCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that is missing.
    int id;
    
    missingId: {
      // Here the icon id maps to iconView, the first child the card requires.
      id = NavActionIds.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      
      // contentLayout is a child found by id, not the root itself as in CheckboxRowBinding.
      id = NavActionIds.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      
      id = NavActionIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      
      // The title and subtitle use their own photo-specific ids, not shared label ids.
      id = NavActionIds.photoTitle;
      CoopTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      
      // The thumbnail is a second ImageView, distinct from iconView.
      id = NavActionIds.thumbnail;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      
      id = NavActionIds.photoSubtitle;
      CoopTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      
      // The root cast runs only after all six lookups succeed; a non-ConstraintLayout root then
      // fails with ClassCastException.
      return new PhotoCardBinding((ConstraintLayout) rootView, iconView, contentLayout, divider,
          titleView, thumbnailView, subtitleView);
    }

    // Example: if the icon and the content are found but the divider is missing, the exception
    // names the divider id.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
