/*
 * Binds a NestedScrollView-rooted screen with a RecyclerView, a bottom bar, left and right icons,
 * a card and a title. bind checks the six child ids in order and throws naming the first absent
 * one. It then casts the root and stores it both as the private root and as the public scrollRoot
 * field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

public final class ScrollRecyclerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final CoopTextView titleText;

  /**
   * Same NestedScrollView as getRoot(), exposed as a public field; it is not a separate child.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  private ScrollRecyclerBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull CardView card,
      @NonNull CoopTextView titleText, @NonNull NestedScrollView scrollRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomBar = bottomBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.card = card;
    this.titleText = titleText;
    this.scrollRoot = scrollRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scroll_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.scroll_recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The bar and the icons are each looked up from the root, not from inside the bar, so the
      // icons are found wherever they sit under the root.
      id = NavActionIds.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = NavActionIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = NavActionIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = NavActionIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = NavActionIds.scroll_recycler_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root that is not a NestedScrollView fails with
      // ClassCastException only once every child was found.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      return new ScrollRecyclerBinding((NestedScrollView) rootView, recyclerView, bottomBar,
          leftIcon, rightIcon, card, titleText, scrollRoot);
    }
    // For example, if the card is absent, id was last set to the card id and that name goes in the
    // message, while the title lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
