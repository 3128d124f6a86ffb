/*
 * Binds a scrollable screen rooted in a NestedScrollView, with a title, a content area, a list, an
 * info box, a nested header section and two text views. bind resolves six views directly by id and
 * hands the header's view to SwitchFormBinding.bind. It keeps the resulting binding as a field, so
 * the header's views are reached through headerBinding. The first missing id in lookup order stops
 * binding and is named in the thrown exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

import res.LayoutIds;
import res.NavActionIds;

public final class ScrollInfoListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoopInfoBox infoBox;

  /**
   * A binding of its own for the header section, created in bind from the view found under the
   * header id.
   */
  @NonNull
  public final SwitchFormBinding headerBinding;

  @NonNull
  public final CoopTextView textOne;

  @NonNull
  public final CoopTextView textTwo;

  private ScrollInfoListBinding(@NonNull NestedScrollView rootView,
      @NonNull CoopTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull CoopInfoBox infoBox,
      @NonNull SwitchFormBinding headerBinding, @NonNull CoopTextView textOne,
      @NonNull CoopTextView textTwo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.infoBox = infoBox;
    this.headerBinding = headerBinding;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scroll_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.scroll_info_list_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id also appears in ScrollListBinding; the lookup is scoped to this root, so it
      // resolves only within this layout.
      id = NavActionIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavActionIds.scroll_info_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = NavActionIds.scroll_info_list_info_box;
      CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = NavActionIds.scroll_info_list_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after the header view is found. Anything this call throws is not caught here, so
      // it propagates directly instead of producing the missing-id message below, and the text
      // views after it are never checked.
      SwitchFormBinding headerBinding = SwitchFormBinding.bind(headerView);

      id = NavActionIds.text_one;
      CoopTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = NavActionIds.text_two;
      CoopTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is detected only once every child, including
      // the header binding, has resolved.
      return new ScrollInfoListBinding((NestedScrollView) rootView, titleText, contentLayout,
          recyclerView, infoBox, headerBinding, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
