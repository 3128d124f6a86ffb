/*
 * Wraps a ConstraintLayout-rooted layout whose only required child is a RecyclerView, found by
 * resource ID in bind and exposed as list; inflate builds the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RecyclerBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView list;

  private RecyclerBinding(final ConstraintLayout root, final RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a single child the ID never changes, so it is final and the null check throws at once,
   * naming ResourceIds.recycler. The root cast runs only after the list is found.
   */
  public static RecyclerBinding bind(final View rootView) {
    final int i = ResourceIds.recycler;
    final RecyclerView list = ViewBindings.findChildViewById(rootView, i);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(i)));
    }

    return new RecyclerBinding((ConstraintLayout) rootView, list);
  }

  public static RecyclerBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
