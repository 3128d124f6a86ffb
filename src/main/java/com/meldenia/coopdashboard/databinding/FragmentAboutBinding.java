package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * ViewBinding for a layout with a RecyclerView and a header text, whose root ConstraintLayout is
 * also exposed as the content layout.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Same object as contentLayout. bind passes the cast root for both.
   */
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final CoopTextView headerText;

  public final ConstraintLayout contentLayout;

  private FragmentAboutBinding(
      ConstraintLayout root,
      RecyclerView recyclerView,
      CoopTextView headerText,
      ConstraintLayout contentLayout
  ) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup throws at once instead of breaking out of a labelled block. The message has the
    // same form as in the other bindings.
    int id = NavActionIds.list;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    id = NavActionIds.headerText;
    CoopTextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Use the root view itself as the ConstraintLayout root (it's the container)
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The cast above runs after both lookups, so a missing child is reported before a wrong root
    // type.
    return new FragmentAboutBinding(root, recyclerView, headerText, root);
  }
}
